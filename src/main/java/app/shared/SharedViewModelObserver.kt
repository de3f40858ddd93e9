/*
 * While the activity is at least STARTED, two coroutines watch view model state. One passes each
 * new error from the shared state to the activity's error handler, and the other shows a snackbar
 * once an app update has downloaded. Both stop when the lifecycle drops below STARTED and start
 * again when it returns. observe suspends inside repeatOnLifecycle, so it must be called from a
 * coroutine.
 */
package app.shared

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharedViewModelObserver(private val activity: BaseActivity) {

    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.sharedViewModel.uiState.mapNotNull { it.throwable }
                    .distinctUntilChanged()
                    .collectLatest {
                        // The error is cleared before it is handled, so collection that restarts
                        // when the activity is started again does not handle it a second time.
                        activity.sharedViewModel.mutableState.update { SharedUiState() }

                        activity.handleError(it)
                    }
            }
            launch {
                activity.dataViewModel.uiStateFlow.map { it.updateDowloaded }
                    .distinctUntilChanged()
                    .collectLatest { state ->
                        if (state && activity !is MainActivity) {
                            // This is skipped in MainActivity. Elsewhere, the indefinite snackbar
                            // stays until it is dismissed or its action is pressed, which calls
                            // updateAppSimpleVersion.
                            Snackbar.make(
                                activity.findViewById<View>(android.R.id.content)!!,
                                activity.getString(R.string.app_update_downloaded_message),
                                Snackbar.LENGTH_INDEFINITE
                            ).apply {
                                anchorView = activity.getSnackbarAnchorView()
                                val snackbarAction = View.OnClickListener {
                                    activity.updateAppSimpleVersion()
                                }
                                setAction(
                                    activity.getString(R.string.cta_ok_label),
                                    snackbarAction
                                )
                            }.show()
                        }
                    }
            }
        }
    }
}
