/*
 * Runs as a no-argument effect that sends the cancel-appointment intent, but only when auto-cancel
 * is allowed and the UI state is not already canceling.
 */
package app.scheduling.callbacks;

import app.cancelappointment.CancelAppointmentReasonsUiState;
import cancelevent.CancelEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiStateEffect implements Function0 {
    public final boolean $canAutoCancel;
    public final CancelAppointmentReasonsUiState $uiState;
    public final Function1 $onIntent;

    public UiStateEffect(boolean z, CancelAppointmentReasonsUiState cancelAppointmentReasonsUiState, Function1 function1) {
        this.$canAutoCancel = z;
        this.$uiState = cancelAppointmentReasonsUiState;
        this.$onIntent = function1;
    }

    @Override
    public final Object invoke() {
        CancelAppointmentReasonsUiState uiState = this.$uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Function1 onIntent = this.$onIntent;
        Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        // Checking canceling keeps a rerun of the effect from sending a second cancel while one is
        // already in progress.
        if (this.$canAutoCancel && !uiState.canceling) {
            onIntent.invoke(CancelEvent.OnCancelAppointment.Instance);
        }
        return Unit.INSTANCE;
    }
}
