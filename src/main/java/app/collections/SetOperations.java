/*
 * Returns a new insertion-ordered set holding every element of the given set plus one more
 * element, leaving the source set unchanged.
 */
package app.collections;

import checks.ParameterChecks;
import support.SharedFunctions;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations extends SharedFunctions {
    public static LinkedHashSet plus(Set set, Object element) {
        ParameterChecks.checkNotNullParameter(set, "<this>");
        // Sizing for size + 1 fits the copy and the added element; if the element is already
        // present, add does nothing.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapCapacity.capacityFor(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
