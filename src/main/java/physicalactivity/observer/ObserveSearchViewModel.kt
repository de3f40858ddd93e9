/*
 * Connects the search screen's view model to its views while the activity is at least started. One
 * coroutine passes paging data to the header adapter, and another renders each UI state. Each
 * one-shot part of the state (an error, a refresh request or a selection) is first reported to the
 * view model as handled and then acted on. A selection closes the screen.
 */
package physicalactivity.observer

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun SearchPhysicalActivityActivity.observeViewModelCoroutine() {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch {
      // collectLatest cancels a submit still in progress when newer paging data arrives.
      viewModel.pagingFlow.collectLatest { headerAdapter.submitData(lifecycle, it) }
    }
    launch {
      viewModel.uiStateFlow.collect { state ->
        binding.swipeRefreshLayout.isVisible = !state.isStarting
        binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
        // The listener is set again for each state, so pull-to-refresh always calls the newest
        // state's onRefresh.
        binding.swipeRefreshLayout.setOnRefreshListener { state.onRefresh() }

        footerAdapter.bind(state.isEmpty)
        binding.activitySearchPhysicalActivitiesStarting.isVisible = state.isStarting
        resultsAdapter.bind(state.canClearInput)

        // The acknowledgement runs in the view model's scope, not in this lifecycle-bound
        // collector. The error is then handled on this screen.
        state.error?.let { error ->
          viewModel.viewModelScope.launch { viewModel.onErrorHandledAction() }
          handleError(error)
        }

        if (state.refreshAdapter) {
          viewModel.viewModelScope.launch { viewModel.onRefreshHandledAction() }
          headerAdapter.refresh()
        }

        state.selectPhysicalActivityEvent?.let { selectEvent ->

          viewModel.viewModelScope.launch { viewModel.onSelectEventHandledAction() }

          val activityCode = selectEvent.code
          val duration = selectEvent.durationInMinutes

          // With setAsResult the code and duration go back to the caller as the result. Otherwise
          // the record screen opens with the caller's subtitle, and FLAG_ACTIVITY_FORWARD_RESULT
          // makes its result reach the caller.
          if (selectEvent.setAsResult) {
            val result = Intent()
              .putExtra("physical.activities.search.activity.id", activityCode)
              .putExtra("physical_activity_record.extra.activity_duration", duration)
            setResult(Activity.RESULT_OK, result)
          } else {
            Intent(this@observeViewModelCoroutine, PhysicalActivityRecordActivity::class.java)
              .apply {
                putExtra("param_subtitle", intent.getStringExtra("param_subtitle"))
                putExtra("physical_activity_record.extra.activity_code", activityCode)
                putExtra("physical_activity_record.extra.activity_duration", duration)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_FORWARD_RESULT
              }
              .also(::startActivity)
          }
          // Both branches close the search screen after handling the selection.
          finish()
        }
      }
    }
  }
}
