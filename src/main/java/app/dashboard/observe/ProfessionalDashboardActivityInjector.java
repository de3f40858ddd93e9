/*
 * Declares a single method that injects dependencies into a ProfessionalDashboardActivity.
 */
package app.dashboard.observe;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;

public interface ProfessionalDashboardActivityInjector {
    void inject(final ProfessionalDashboardActivity professionalDashboardActivity);
}
