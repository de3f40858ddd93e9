/*
 * Runs the view model observation block each time the activity reaches STARTED, cancelling it when
 * it falls below STARTED.
 */
package app.dashboard.observe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal suspend fun PatientDashboardActivity.observeViewModelCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeViewModelBlock(this@observeViewModelCoroutine)
    }
}
