package waterintake.sync;

import app.waterintake3.WaterIntakeLogEntity;

import java.util.function.ToLongFunction;

/**
 * The update time of a water intake log that the server answered, in epoch milliseconds.
 */
public final class TimestampMapper implements ToLongFunction {

    @Override
    public final long applyAsLong(Object value) {
        return ((WaterIntakeLogEntity) value).updatedAt.getTime();
    }
}
