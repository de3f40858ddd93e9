/*
 * Maps a water intake log to its quantity in milliliters as a double, so a stream of logs can be
 * summed with mapToDouble.
 */
package ui.waterintake;

import java.util.function.ToDoubleFunction;

import app.waterintake3.WaterIntakeLogEntity;

public final class AmountToDoubleFunction implements ToDoubleFunction {
    public AmountToDoubleFunction() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        return (double) ((WaterIntakeLogEntity) obj).quantityInMilliliters;
    }
}
