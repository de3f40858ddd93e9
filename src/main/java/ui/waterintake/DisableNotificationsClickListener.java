package ui.waterintake;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a tap on a status item: it maps the item to a notifications status, hands the update to
 * the view model, and closes the dialog.
 */
public final class DisableNotificationsClickListener implements DialogInterface.OnClickListener {
    public final DisableWaterIntakeNotificationsDialogActivity activity;

    public DisableNotificationsClickListener(DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity) {
        this.activity = disableWaterIntakeNotificationsDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialValue = DisableWaterIntakeNotificationsDialogActivity.INITIAL_VALUE;
        DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity = this.activity;
        Intrinsics.checkNotNullParameter(disableWaterIntakeNotificationsDialogActivity, "this$0");
        DisableWaterIntakeNotificationsViewModel disableWaterIntakeNotificationsViewModel = (DisableWaterIntakeNotificationsViewModel) disableWaterIntakeNotificationsDialogActivity.viewModel32.getValue();
        // Dialog items start at 0, status ids at 1
        Integer statusId = i + 1;
        // An item position with no status in valueMap yields null, and the check below then throws
        // NullPointerException.
        WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) WaterIntakeNotificationsStatus.valueMap.get(statusId);
        Intrinsics.checkNotNullExpressionValue(status, "valueOf(...)");
        NotificationsStatusErrorHandler errorHandler = new NotificationsStatusErrorHandler(disableWaterIntakeNotificationsViewModel);
        // The update is tied to the view model's scope rather than the dialog, and failures go to
        // the error handler.
        Ah.b_2.q(ViewModelKt.getViewModelScope(disableWaterIntakeNotificationsViewModel), errorHandler, null,
                new UpdateNotificationsStatusBlock(disableWaterIntakeNotificationsViewModel, status, null), 2);
        dialogInterface.dismiss();
    }
}
