/*
 * Injects the activity through its generated component the first time a context becomes available,
 * using the injected flag that the activity itself holds.
 */
package app.conversation.injection;

import android.content.Context;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the conversation activity once, as soon as its context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ActivityInjectionListener(InjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        // The flag is set before injecting, so any later context callback returns at the check
        // above.
        this.activity.injected = true;
        ((ActivityComponent) this.activity.generatedComponent()).injectActivity((PatientConversationActivity) this.activity);
    }
}
