/*
 * Injects a PreviewImageActivity when its context becomes available. The injected flag on
 * InjectableActivity makes sure only the first callback injects.
 */
package co.torravel.mivemex.message.view;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        final InjectableActivity activity = this.activity;
        // The flag is set before injecting, so any later call returns at once.
        if (!activity.injected) {
            activity.injected = true;
            ((PreviewImageActivityInjector)activity.generatedComponent()).injectPreviewImageActivity((PreviewImageActivity) activity);
        }
    }
}
