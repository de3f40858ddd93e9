package app.measurement2;

import A1.b0_2;
import A1.m0_2;
import android.os.Handler;
import android.view.View;
import app.goal.MeasurementHolder;
import app.paging.y0_2;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.form.ValidationError;
import com.ruesga.timelinechart.TimelineChartView;
import constants.Delays;
import java.time.LocalDate;
import java.util.WeakHashMap;
import measurement.Measurement;
import navigation.Navigator;
import runnables.UpdateRunnable;
import selection.SelectedItem;
import util.DateUtils;
import widget.BaseMeasurementView;
import widget.MeasurementChartView;

/**
 * Moved unchanged out of SelectionObserver, DifferenceObserver, LatestValueObserver and
 * UnitChangeObserver, into which R8 had merged them beside the measurement chart's observers (their
 * kind 0): the water intake record screen's container units and volume error (the day's screen's
 * timeline selection and list debounce went back to SelectionObserver kind 2 and DifferenceObserver
 * kind 1), and the measurement chart view's link and debounce. Nothing in the app builds those
 * observers with these kinds; this file stays out of the build (README) until the water intake
 * screens and the measurement chart view are built.
 */
public final class ObserverMergedCopies {

    /** The branches moved out of {@link SelectionObserver} (every kind but 0). */
    public static void selectionObserver(int kind, Object target, Object o) {
        switch (kind) {
            case 1:
                {
                    BaseMeasurementView view = (MeasurementChartView) target;
                    SelectedItem item = (SelectedItem) o;
                    int i = MeasurementChartView.VIEW_TYPE;
                    // A null selection is ignored.
                    if (item != null) {
                        Navigator.open(view.getContext(), item.link);
                    } else {
                        view.getClass();
                    }
                    return;
                }
        }
    }

    /** The branches moved out of {@link DifferenceObserver} (every kind but 0). */
    public static void differenceObserver(int kind, Object target, Object o1) {
        switch (kind) {
            default:
                {
                    RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o1;
                    // All three containers get the same unit, so their volumes stay comparable. A
                    // null unit leaves them unchanged.
                    if (measurement != null) {
                        activity.binding.glassContainer.setContainer(LiquidContainerType.GLASS, measurement);
                        activity.binding.mediumBottleContainer.setContainer(LiquidContainerType.MEDIUM_BOTTLE, measurement);
                        activity.binding.largeBottleContainer.setContainer(LiquidContainerType.LARGE_BOTTLE, measurement);
                    } else {
                        int i1 = RecordWaterIntakeActivity.REQUEST_CODE;
                        activity.getClass();
                    }
                    return;
                }
        }
    }

    /** The branches moved out of {@link LatestValueObserver} (every kind but 0). */
    public static void latestValueObserver(int kind, Object target, Object o) {
        switch (kind) {
            default:
                {
                    RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                    ValidationError validationError = (ValidationError) o;
                    int i1 = RecordWaterIntakeActivity.REQUEST_CODE;
                    activity.getClass();
                    if (validationError != null) {
                        int ordinal = validationError.ordinal();
                        // Matching is by ordinal, so reordering ValidationError constants changes
                        // which message appears. Ordinals 1 and 2 show their own messages, and any
                        // other value clears the error. A null error leaves the field as it is.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                activity.binding.volumeInputLayout.setError(null);
                            } else {
                                activity.binding.volumeInputLayout.setError(activity.getString(R.string.activity_record_water_intake_error_max_value));
                            }
                        } else {
                            activity.binding.volumeInputLayout.setError(activity.getString(R.string.activity_record_water_intake_error_greater_that_zero));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * The branches moved out of {@link UnitChangeObserver} (every kind but 1; kind 0 goes back with
     * MeasurementChartViewModel).
     */
    public static void unitChangeObserver(int kind, Object target, Object o) {
        switch (kind) {
            case 0:
                {
                    MeasurementChartViewModel viewModel = (MeasurementChartViewModel) target;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o;
                    MeasurementHolder goal = viewModel.goal.getValue();
                    Float value;
                    // With no goal or no unit, the value becomes null while the visibility flag is
                    // still carried over. Observers then see no goal rather than one in the old
                    // unit.
                    if (goal != null && goal.measurement != null && measurement != null) {
                        Measurement goalMeasurement = goal.measurement;
                        float floatValue = goalMeasurement.value;
                        value = (float) goalMeasurement.type.unit.convert(floatValue, measurement);
                    } else {
                        value = null;
                    }
                    androidx.core.util.Pair<Float, Boolean> goalValue = new androidx.core.util.Pair<>(value, viewModel.goalVisible.get());
                    viewModel.goalValue.postValue(goalValue);
                    return;
                }
            default:
                {
                    MeasurementChartView view = (MeasurementChartView) target;
                    y0_2 data = (y0_2) o;
                    UpdateRunnable pending = view.pendingUpdate;
                    Handler handler = view.handler;
                    // replace any update that has not run yet
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                    }
                    // The runnable is stored before posting, so the next change can cancel it.
                    // Only the last data within Delays.UPDATE_DELAY reaches the view.
                    handler.postDelayed(view.pendingUpdate = new UpdateRunnable(3, view, data), Delays.UPDATE_DELAY);
                    return;
                }
        }
    }

}
