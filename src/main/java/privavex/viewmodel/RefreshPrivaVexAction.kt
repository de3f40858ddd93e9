/*
 * Reloads the diary for the view model's current date and writes the loaded entries into its
 * state, with `isRefreshing` set while the work runs. Failures become an error event, except
 * cancellation. Whatever the outcome, the refreshing flag and `loadJob` are cleared.
 */
package privavex.viewmodel

import app.privavex.mealedit.PrivaVexErrorEvent
import app.ui.event.TriggeredEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import app.ui2.BaseViewModel

internal class RefreshPrivaVexAction(
  private val viewModel: PrivaVexViewModel,
) {

  suspend operator fun invoke() {
    try {
      viewModel.state.update { it.copy(isRefreshing = true) }
      viewModel.foodMapper.invoke()
      val date = with(viewModel) { state.value.date.toDateTime() }
      viewModel.diaryRepository.invoke(date, fetchAllMissing = true)
      val dateApi = date.toLocalDate()
      val entries = viewModel.loadEntries(dateApi)
      viewModel.state.update { it.copy(items = entries) }
    } catch (exception: Exception) {
      // On the JVM, coroutine cancellation uses this exception type, so a cancelled refresh shows
      // no error.
      if (exception !is CancellationException) {
        BaseViewModel.logUnexpectedError(exception)
        viewModel.state.update { it.copy(processErrorEvent = TriggeredEvent(PrivaVexErrorEvent(exception))) }
      }
    } finally {
      viewModel.state.update { it.copy(isRefreshing = false) }
      // This also runs on cancellation, so `loadJob` is cleared whenever the refresh ends.
      viewModel.loadJob = null
    }
  }

}
