package app.mapping;

import java.util.function.Function;

import measurement.Measurement;

/**
 * Measurement keys picked by kind. Kind 2 is the key of MeasurementListMerger's result set: the
 * measurement's date, so one combined BMI entry stands per date. Kind 6 (MeasurementListMapper's
 * element mapping, which nothing builds) is not known from its callers and fails.
 */
public final class EntityFunction implements Function {
    public final int kind;

    public EntityFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                return ((Measurement) obj).date;
            default:
                throw new UnsupportedOperationException("EntityFunction kind " + this.kind);
        }
    }
}
