package elrador.domain;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

/**
 * Kind 0 treats the delegate as a Function2 and any other kind as a Comparator. A delegate of the
 * wrong type fails only at the first compare.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SortComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The delegate is a two-argument function returning the comparison result
                return ((Number) ((Function2) this.delegate).invoke(first, second)).intValue();
            default:
                // The delegate is a comparator; nulls are ordered last
                Comparator comparator = (Comparator) this.delegate;
                // The same reference, including two nulls, counts as equal without calling the
                // delegate. With a null and "a", the result is 1.
                if (first == second) {
                    return 0;
                }
                return first == null ? 1 : second == null ? -1 : comparator.compare(first, second);
        }
    }
}
