/*
 * Emits the held screen into the view model's error state, but only when the patientRevocation
 * check returns false.
 */
package app.dashboard.coroutines

import co.torravel.mivemex.enums.PatientScreen

class OpenDashboardPageCoroutine(
    private val viewModel: PatientDashboardViewModel,
    private val screen: PatientScreen,
) {

    suspend operator fun invoke() {
        val checkDisabled = viewModel.patientRevocation.invoke()
        if (!checkDisabled) {
            viewModel.errorState.emit(screen)
        }
    }
}
