package app.functions;

import java.util.function.Function;

import measurement.Measurement;

/**
 * The last sort key of measurement lists (MeasurementListMerger, the measurement chart), after
 * the date and the server id: the local record id.
 */
public final class RecordKeyFunction implements Function {
    public final int kind;

    public RecordKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Measurement) obj).recordId;
    }
}
