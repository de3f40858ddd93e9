/*
 * Contract the generated component is cast to when injecting the patient dashboard activity.
 */
package app.dashboard.observe;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

public interface DashboardInjectTarget {
    void inject(PatientDashboardActivity activity);
}
