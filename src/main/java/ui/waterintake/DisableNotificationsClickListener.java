/*
 * Handles a choice in the disable-notifications dialog. The clicked position becomes a
 * WaterIntakeNotificationsStatus, and a coroutine in the view model's scope saves that status. The
 * dialog is dismissed at once, without waiting for the save.
 */
package ui.waterintake;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DisableNotificationsClickListener implements DialogInterface.OnClickListener {
    public final DisableWaterIntakeNotificationsDialogActivity activity;

    public DisableNotificationsClickListener(DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity) {
        this.activity = disableWaterIntakeNotificationsDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity = this.activity;
        Intrinsics.checkNotNullParameter(disableWaterIntakeNotificationsDialogActivity, "this$0");
        DisableWaterIntakeNotificationsViewModel disableWaterIntakeNotificationsViewModel = disableWaterIntakeNotificationsDialogActivity.getViewModel();
        // Dialog items start at 0, status ids at 1
        Integer statusId = i + 1;
        WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) WaterIntakeNotificationsStatus.byCode.get(statusId);
        // A code with no status gives null from the map and this check throws, so the dialog's
        // items must line up with the status codes.
        Intrinsics.checkNotNullExpressionValue(status, "valueOf(...)");
        // Exceptions thrown inside the launched coroutine go to this handler, not to the thread.
        UpdateNotificationStatusErrorHandler errorHandler = new UpdateNotificationStatusErrorHandler(disableWaterIntakeNotificationsViewModel);
        // The coroutine runs in the view model's scope, so it keeps running after the dialog
        // closes and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(disableWaterIntakeNotificationsViewModel), errorHandler, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateNotificationStatusCoroutineKt.updateWaterIntakeNotificationStatus(
                        disableWaterIntakeNotificationsViewModel, status, continuation));
        dialogInterface.dismiss();
    }
}
