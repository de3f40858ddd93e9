/*
 * Returns a sign-in result to the calling activity once the view model's UI state carries a result
 * option. Invoke suspends in repeatOnLifecycle, each start launches a new collector, and that
 * collector finishes the activity with the first result event seen while its loaded flag is set.
 */
package signin

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import auth.ui.state.SignInUiViewModelState
import ui.event.UiEvent

class ObserveViewModelCoroutine(
  private val activity: SignInWithPatientExampleActivity,
) {
  suspend operator fun invoke() {
    // The block is cancelled when the activity drops below STARTED and runs again on the next
    // start, so collection pauses in the background.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      ObserveLaunchCoroutine(activity = activity).invoke(this)
    }
  }

  private class ObserveLaunchCoroutine(
    private val activity: SignInWithPatientExampleActivity,
  ) {
    operator fun invoke(
      scope: CoroutineScope,
    ) {
      scope.launch {
        ObserveResultCoroutine(activity = activity).invoke()
      }
    }

    private class ObserveResultCoroutine(
      private val activity: SignInWithPatientExampleActivity,
    ) {
      suspend operator fun invoke() {
        this@ObserveResultCoroutine.activity.viewModel
          .uiState
          .mapNotNull { it.resultOptionEvent }
          .collect(
            activity = activity,
          )
      }

      private suspend fun Flow<UiEvent<SignInUiViewModelState.ResultOption>>.collect(
        activity: SignInWithPatientExampleActivity,
      ) {
        collectLatest { event ->
          // The result is delivered only once; the flag is cleared before finishing.
          if (activity.loaded) {
            activity.loaded = false
            activity.setResult(
              Activity.RESULT_OK,
              Intent().also { intent ->
                intent.putExtra(
                  "result_option",
                  event.value,
                )
              },
            )
            activity.finish()
          }
        }
      }
    }
  }
}
