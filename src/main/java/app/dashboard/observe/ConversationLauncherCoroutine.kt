/*
 * Launches the conversation screen once for each category the view model's follow flow emits.
 */
package app.dashboard.observe

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal suspend fun PatientDashboardActivity.conversationLauncherCoroutine() {
    val vm = viewModel()
    vm.followFlow.flow.collect { category ->
        conversationLauncherCollector(category)
    }
}
