/*
 * Gives a Measurement's Float value as a double, as mapToDouble uses when averaging in
 * MeasurementOrEmailMapper.
 */
package app.measurement;

import java.util.function.ToDoubleFunction;

import measurement.Measurement;

public final class MeasurementValueExtractor implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(final Object o) {
        return ((Measurement) o).value.floatValue();
    }
}
