/*
 * Injects the patient dashboard activity the first time its context becomes available, by casting
 * the activity's generated component to DashboardInjectTarget. The injected flag is set first, so
 * later callbacks do nothing. The activity must really be a PatientDashboardActivity, or the cast
 * throws.
 */
package app.dashboard.observe;

import android.content.Context;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

public final class PatientDashboardInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PatientDashboardActivityBase activity;

    public PatientDashboardInjector(PatientDashboardActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PatientDashboardActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((DashboardInjectTarget) activity.generatedComponent()).inject((PatientDashboardActivity) activity);
        }
    }
}
