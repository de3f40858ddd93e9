/*
 * Feeds every UI state from the view model into the bottom navigation collector.
 */
package app.dashboard.observe

import util.collectInScope
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal suspend fun PatientDashboardActivity.bottomNavStateCoroutine() {
    val vm = viewModel()
    vm.uiState.collectInScope {
        bottomNavStateCollector(it)
    }
}
