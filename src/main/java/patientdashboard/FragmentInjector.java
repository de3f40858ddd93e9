/*
 * HiltFragment casts its generated component to this type to inject the dashboard fragment.
 */
package patientdashboard;

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;

public interface FragmentInjector {
    void injectFragment(PatientDashboardWidgetsFragment dashboardFragment);
}
