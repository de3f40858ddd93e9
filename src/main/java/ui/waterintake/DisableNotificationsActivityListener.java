/*
 * Injects dependencies into the disable-notifications dialog activity once its context becomes
 * available. The activity's injected flag limits this to once per instance, and the component
 * comes from the activity's lazily created ActivityComponentManager. The cast means the activity
 * must be a DisableWaterIntakeNotificationsDialogActivity.
 */
package ui.waterintake;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;

public final class DisableNotificationsActivityListener implements OnContextAvailableListener {
    public final HiltDisableNotificationsDialogActivity activity;

    public DisableNotificationsActivityListener(HiltDisableNotificationsDialogActivity hiltDisableNotificationsDialogActivity) {
        this.activity = hiltDisableNotificationsDialogActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltDisableNotificationsDialogActivity hiltDisableNotificationsDialogActivity = this.activity;
        if (hiltDisableNotificationsDialogActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a later callback returns early even if this
        // injection threw.
        hiltDisableNotificationsDialogActivity.injected = true;
        ((DisableNotificationsInjector) hiltDisableNotificationsDialogActivity.generatedComponent()).injectInto((DisableWaterIntakeNotificationsDialogActivity) hiltDisableNotificationsDialogActivity);
    }
}
