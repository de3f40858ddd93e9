/*
 * Listener that performs one-time member injection on a BaseInjectedActivity when its context
 * becomes available.
 */
package app.preferences;

import android.content.Context;

import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
    public final BaseInjectedActivity activity;

    public InjectionContextListener(BaseInjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectedActivity activity = this.activity;
        // Members are injected only once, the first time a context becomes available.
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection; the casts
            // require the activity to be a ProfessionalPreferencesActivity and its component to
            // implement ProfessionalPreferencesInjector, or a ClassCastException is thrown.
            activity.injected = true;
            ((ProfessionalPreferencesInjector) activity.generatedComponent()).inject((ProfessionalPreferencesActivity) activity);
        }
    }
}
