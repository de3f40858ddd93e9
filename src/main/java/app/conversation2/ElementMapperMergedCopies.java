package app.conversation2;

import androidx.lifecycle.LiveData;
import app.measurement2.MeasurementChartViewModel;
import chart.ValueHolder;

/**
 * The chart's max-value clamp that R8 had merged into ElementMapper (kind 3), moved here unchanged:
 * its only builder, MeasurementChartViewModel, and chart.ValueHolder are not in the build yet. It
 * goes back into ElementMapper when MeasurementChartViewModel compiles. Not in the build.
 */
final class ElementMapperMergedCopies {
    public final int kind;
    public final Object self;

    ElementMapperMergedCopies(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    public Object apply(Object value) {
        switch (kind) {
            case 3: {
                MeasurementChartViewModel viewModel = (MeasurementChartViewModel) self;
                Float result = (Float) value;
                // The value is clamped only when limitToMax is on and a max value is present. For
                // example, with a max of 2.5, 3.0 becomes 2.5 and 2.0 stays 2.0.
                if (viewModel.config.limitToMax) {
                    LiveData maxValue = viewModel.maxValue;
                    if (((ValueHolder) maxValue.d()).value != null) {
                        result = Math.min(((Float) ((ValueHolder) maxValue.d()).value).floatValue(), result.floatValue());
                    }
                }
                return result;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
