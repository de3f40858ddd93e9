/*
 * Injects dependencies into the water intake activity when its context becomes available. The
 * activity's injected flag makes this run once per instance, and the cast means the activity must
 * be a WaterIntakeActivity.
 */
package ui.waterintake;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

public final class WaterIntakeActivityListener implements OnContextAvailableListener {
    public final HiltWaterIntakeActivity activity;

    public WaterIntakeActivityListener(HiltWaterIntakeActivity hiltWaterIntakeActivity) {
        this.activity = hiltWaterIntakeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltWaterIntakeActivity hiltWaterIntakeActivity = this.activity;
        if (hiltWaterIntakeActivity.injected) {
            return;
        }
        // The flag is set before the call, so a repeated callback returns early even if injection
        // failed.
        hiltWaterIntakeActivity.injected = true;
        ((WaterIntakeInjector) hiltWaterIntakeActivity.generatedComponent()).injectInto((WaterIntakeActivity) hiltWaterIntakeActivity);
    }
}
