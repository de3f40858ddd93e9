package operators;

import io.reactivex.rxjava3.flowables.GroupedFlowable;

/**
 * Keeps the chart's groups of measurements that have a date to place them on the axis.
 */
public final class EntryPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final int kind;

    public EntryPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return ((GroupedFlowable) obj).getKey() != null;
    }
}
