/*
 * Opens the search screen once for each value the challenge flow emits.
 */
package app.dashboard.observe

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal suspend fun PatientDashboardActivity.searchLauncherCoroutine() {
    val vm = viewModel()
    vm.challengeFlow.flow.collect {
        searchLauncherCollector()
    }
}
