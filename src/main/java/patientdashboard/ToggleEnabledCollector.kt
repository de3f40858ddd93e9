/*
 * Applies each force-loading flag to the widgets view model in a new IO coroutine in
 * viewModelScope, returning without waiting for setForceLoading to finish.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.launch

internal class ToggleEnabledCollector(private val fragment: PatientDashboardWidgetsFragment) {

    suspend operator fun invoke(value: Boolean) {
        fragment.viewModel.run {
            viewModelScope.launch(dispatchers.io() + CancellationHandler(this, value)) {
                setForceLoading(value)
            }
        }
    }
}
