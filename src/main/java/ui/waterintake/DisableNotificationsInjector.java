/*
 * Injection entry point: the activity's generated component is cast to this type so that the
 * dialog activity's fields can be filled.
 */
package ui.waterintake;

import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

public interface DisableNotificationsInjector {
    void injectInto(DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity);
}
