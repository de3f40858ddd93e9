package app.preferences;

import android.content.Context;

import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;

import e.b_2;

public final class InjectionContextListener implements b_2 {
    public final BaseInjectedActivity activity;

    public InjectionContextListener(BaseInjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        BaseInjectedActivity activity = this.activity;
        // Members are injected only once, the first time a context becomes available.
        if (!activity.injected) {
            // The flag is set before inject runs, so a repeated callback skips it. The cast fails
            // for any subclass other than ProfessionalPreferencesActivity.
            activity.injected = true;
            ((ProfessionalPreferencesInjector) activity.b()).inject((ProfessionalPreferencesActivity) activity);
        }
    }
}
