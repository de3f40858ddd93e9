package ranges;

import java.util.function.Function;

/**
 * Raises the chart's highest value to the top of the y axis, the mirror of SwitchFunction(1) for
 * the lowest: 15% more, then up to a step of 3 (plus one step) below 20 or a step of 5 otherwise.
 * The top stays one step above the bottom (min) when both would meet.
 */
public final class RangeFunction implements Function {
    public final Float min;
    public final int kind;

    public RangeFunction(Float min, int kind) {
        this.min = min;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        float value = ((Float) obj).floatValue();
        double raised = value + value * 0.15d;
        double step = value < 20.0f ? 3.0d : 5.0d;
        double top = value < 20.0f ? (Math.ceil(raised / step) + 1.0d) * step : Math.ceil(raised / step) * step;
        if (this.min != null && top <= this.min.floatValue()) {
            top = this.min.floatValue() + step;
        }
        return Float.valueOf((float) top);
    }
}
