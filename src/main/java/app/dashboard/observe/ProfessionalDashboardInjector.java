/*
 * Injects the professional dashboard activity the first time its context becomes available, by
 * casting its generated component to ProfessionalDashboardActivityInjector. The injected flag is
 * raised before the call, so repeat callbacks are ignored. The activity has to be a
 * ProfessionalDashboardActivity, or the cast throws.
 */
package app.dashboard.observe;

import android.content.Context;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;

public final class ProfessionalDashboardInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ProfessionalDashboardActivityBase activity;

    public ProfessionalDashboardInjector(ProfessionalDashboardActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ProfessionalDashboardActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ProfessionalDashboardActivityInjector) activity.generatedComponent()).inject((ProfessionalDashboardActivity) activity);
        }
    }
}
