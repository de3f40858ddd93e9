package callbacks

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import ui.state.PatientDashboardWidgetsUiState

/**
 * What runs once a dashboard list has been committed (the callback of ListAdapter.submitList), chosen by
 * [kind]. Kind 1: the patient dashboard's home page with the widgets state it shows; once that state has
 * left its first load, the page's start-up trace stops.
 */
class DashboardListCallback(
    private val kind: Int,
    private val state: Any,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> if (!(state as PatientDashboardWidgetsUiState).isStarting) {
                (target as PatientDashboardWidgetsFragment).stopStartupTrace()
            }
        }
    }
}
