package app.dashboard.observe

import util.collectInScope
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal suspend fun PatientDashboardActivity.firstTabFlowCoroutine() {
    val vm = viewModel()
    // true shows the challenges tab's dot and false hides it, per emission.
    FirstMappedFlow(vm.uiState).collectInScope { firstTabVisibilityCoroutine(it) }
}
