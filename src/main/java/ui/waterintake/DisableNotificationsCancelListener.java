/*
 * When the dialog is cancelled, the activity's back-press dispatcher is called, so cancelling
 * behaves like pressing back.
 */
package ui.waterintake;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisableNotificationsCancelListener implements DialogInterface.OnCancelListener {
    public final DisableWaterIntakeNotificationsDialogActivity activity;

    public DisableNotificationsCancelListener(DisableWaterIntakeNotificationsDialogActivity disableWaterIntakeNotificationsDialogActivity) {
        this.activity = disableWaterIntakeNotificationsDialogActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int initialValue = DisableWaterIntakeNotificationsDialogActivity.INITIAL_VALUE;
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Going through the dispatcher lets registered back callbacks handle the press first,
        // before the default back handling finishes the activity.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
