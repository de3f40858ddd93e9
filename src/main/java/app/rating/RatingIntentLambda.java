/*
 * A no-argument callback whose kind chooses both the action and how target and sharedState are
 * cast. Kind 0 calls onIntent with false, then passes the animatable's current value to an
 * optional listener. Any other kind sends a ReasonSelectedEvent with the reason's id and sets a
 * MutableState to false.
 */
package app.rating;

import animation.Animatable;

import kotlin.Unit;

import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;

import app.events2.ScreenEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class RatingIntentLambda implements Function0 {
    public final Function1 onIntent;
    public final Object target;
    public final Object sharedState;
    public final int kind;

    public RatingIntentLambda(int kind, Object target, Object sharedState, Function1 onIntent) {
        this.kind = kind;
        this.onIntent = onIntent;
        this.target = target;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 onIntent = this.onIntent;
        Object sharedState = this.sharedState;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 onRatingChanged = (Function1) target;
                Animatable animatable = (Animatable) sharedState;
                onIntent.invoke(Boolean.FALSE);
                // The listener may be null; onIntent has already run either way.
                if (onRatingChanged != null) {
                    onRatingChanged.invoke(animatable.state.getValue());
                }

                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and a target or sharedState of the wrong type
            // throws ClassCastException.
            default:
                ScheduleAppointmentConfirmationUiState.ReasonUiState reason = (ScheduleAppointmentConfirmationUiState.ReasonUiState) target;
                MutableState dialogState = (MutableState) sharedState;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(reason, "$appointmentReason");
                Intrinsics.checkNotNullParameter(dialogState, "$showSearchAppointmentReasonDialog$delegate");
                onIntent.invoke(new ScreenEvent.ReasonSelectedEvent(reason.id));
                // The flag is cleared only after the event with the reason id has been sent.
                dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
