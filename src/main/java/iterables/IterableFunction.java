package iterables;

import measurement.Measurement;

/**
 * The key by which the measurement chart groups its points: the measurement's date, which the
 * scope step before has already moved to the start of its day or month.
 */
public final class IterableFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public IterableFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Measurement) obj).date;
    }
}
