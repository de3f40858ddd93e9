package app.sorting;

import java.util.function.Function;

import measurement.Measurement;

/**
 * The first sort key of measurement lists (MeasurementListMerger, the measurement chart): the
 * measurement's date.
 */
public final class SortKeyFunction implements Function {
    public final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Measurement) obj).date;
    }
}
