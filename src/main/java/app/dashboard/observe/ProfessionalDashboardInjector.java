package app.dashboard.observe;

import android.content.Context;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;

/**
 * Listener that injects a ProfessionalDashboardActivity when its context becomes available.
 */
public final class ProfessionalDashboardInjector implements e.b_2 {
    public final ProfessionalDashboardActivityBase activity;

    public ProfessionalDashboardInjector(ProfessionalDashboardActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        ProfessionalDashboardActivityBase activity = this.activity;
        // The flag limits injection to one run, even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((ProfessionalDashboardInjector2) activity.b()).inject((ProfessionalDashboardActivity) activity);
        }
    }
}
