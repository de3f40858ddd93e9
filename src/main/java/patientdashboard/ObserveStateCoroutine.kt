/*
 * Each emission of the resend flow on the fragment's dashboardViewModel starts reload() on the
 * fragment's viewModel.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObserveStateCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {

    class ObserveLifecycleCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
        /**
         * The Unit value carries nothing, so only its arrival matters.
         */
        operator fun invoke(value: Unit) {
            with(fragment.viewModel) {
                val scope = viewModelScope

                val routine: suspend CoroutineScope.() -> Unit = {
                    reload()
                }

                // The reload is launched in the view model's own scope on its dispatcher. It
                // therefore outlives cancellation of this collector, and earlier reloads are not
                // cancelled when a new emission arrives.
                scope.launch(dispatcher, block = routine)
            }
        }
    }

    suspend operator fun invoke() {
        fragment.dashboardViewModel
            .resendFlow
            .collectLatest { value -> ObserveLifecycleCoroutine(fragment)(value) }
    }
}
