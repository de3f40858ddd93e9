/*
 * Calls ScaffoldContent again on the captured navigation graph when Compose restarts that
 * composable's scope. The constructor fixes the title, texts, handlers and original change flags,
 * and invoke adds only the composer.
 */
package scheduleappointment.confirmation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogInvoker implements Function2 {
    public final String confirmButtonTitle;
    /**
     * These are the change flags of the original ScaffoldContent call, reused on every restart.
     */
    public final int flags;
    public final String description;
    public final String dismissButtonTitle;
    public final Function0 onConfirmButton;
    public final Function0 onDismissRequest;
    public final String title;
    public final ScheduleAppointmentNavigationGraph receiver;

    public ConfirmDialogInvoker(ScheduleAppointmentNavigationGraph receiver, String title, String description, String confirmButtonTitle, String dismissButtonTitle, Function0 onDismissRequest, Function0 onConfirmButton, int flags) {
        this.receiver = receiver;
        this.title = title;
        this.description = description;
        this.confirmButtonTitle = confirmButtonTitle;
        this.dismissButtonTitle = dismissButtonTitle;
        this.onDismissRequest = onDismissRequest;
        this.onConfirmButton = onConfirmButton;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing in bit 0 sets the force bit, so the restarted call recomposes instead of
        // skipping. For example, flags 6 becomes 7 before updateChangedFlags.
        this.receiver.ScaffoldContent(this.title, this.description, this.confirmButtonTitle, this.dismissButtonTitle, this.onDismissRequest, this.onConfirmButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
