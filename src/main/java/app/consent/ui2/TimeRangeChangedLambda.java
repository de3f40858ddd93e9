/*
 * Three-argument callback that receives a start time, an end time and a follow-meal-plan flag. It
 * wraps them in a WaterIntakeNotificationsIntervalRange preference state for the change listener,
 * then dismisses. No ordering check is made, so an end time earlier than the start time is passed
 * on as given.
 */
package app.consent.ui2;

import java.time.LocalTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.consent.model.GalbeTorUiState;

public final class TimeRangeChangedLambda implements Function3 {
    public final Function1 galbeTorChangedListener;
    public final Function0 onDismiss;

    /**
     * The parameters come in the opposite order to the fields: onDismiss first, then the listener.
     */
    public TimeRangeChangedLambda(Function0 onDismiss, Function1 galbeTorChangedListener) {
        this.galbeTorChangedListener = galbeTorChangedListener;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object startTimeValue, Object endTimeValue, Object followMealPlanValue) {
        LocalTime startTime = (LocalTime) startTimeValue;
        LocalTime endTime = (LocalTime) endTimeValue;
        // Unboxing throws on a null flag before any callback runs.
        boolean followMealPlan = (Boolean) followMealPlanValue;
        Function1 galbeTorChangedListener = this.galbeTorChangedListener;
        Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        galbeTorChangedListener.invoke(new GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange(startTime, endTime, followMealPlan));
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
