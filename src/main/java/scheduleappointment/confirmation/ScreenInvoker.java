/*
 * Acts as a Compose restart lambda for two composables, chosen by kind. Kind 0 calls
 * ScheduleAppointmentNavigationGraph.EventDialog again, and any other kind calls
 * InAppBrowserActivity.handleError again. The four Object slots hold that call's arguments in
 * order and are cast back on invoke, and changed holds the original call's flags.
 */
package scheduleappointment.confirmation;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import co.torravel.mivemex.util.activity.InAppBrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenInvoker implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    /**
     * Kind 0 selects the dialog call, and every other value selects the browser error call; the
     * slot contents must match, or the casts throw ClassCastException.
     */
    public final int kind;

    public ScreenInvoker(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ScheduleAppointmentNavigationGraph scheduleAppointmentNavigationGraph = (ScheduleAppointmentNavigationGraph) first;
                ScheduleAppointmentEvent.OpenDialog.DialogType dialogType = (ScheduleAppointmentEvent.OpenDialog.DialogType) second;
                Function0 onDismissDialog = (Function0) third;
                Function1 onIntent = (Function1) fourth;
                Composer dialogComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The receiver, the dismiss handler and the intent handler are checked for null,
                // but dialogType is not, so a null dialog type reaches EventDialog.
                Intrinsics.checkNotNullParameter(scheduleAppointmentNavigationGraph, "$tmp2_rcvr");
                Intrinsics.checkNotNullParameter(onDismissDialog, "$onDismissDialog");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // The force bit is OR-ed into the original flags, so changed 4 becomes 5 before
                // updateChangedFlags.
                scheduleAppointmentNavigationGraph.EventDialog(dialogType, onDismissDialog, onIntent, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                InAppBrowserActivity inAppBrowserActivity = (InAppBrowserActivity) first;
                SnackbarHostState snackbarHostState = (SnackbarHostState) second;
                S4.a_2 navigator = (S4.a_2) third;
                R4.e_2 errorState = (R4.e_2) fourth;
                Composer browserComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int stableValue = InAppBrowserActivity.stableValue;
                // errorState, the fourth slot, is not null-checked, so it may reach handleError as
                // null.
                Intrinsics.checkNotNullParameter(inAppBrowserActivity, "$tmp0_rcvr");
                Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                Intrinsics.checkNotNullParameter(navigator, "$navigator");
                // As in the dialog branch, the stored changed flags with bit 0 set replace the
                // value Compose passed in.
                inAppBrowserActivity.handleError(snackbarHostState, navigator, errorState, browserComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
