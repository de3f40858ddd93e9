/*
 * Keeps a PhysicalActivitiesActivity's views in step with its physical-activity and sync view
 * models while the activity is at least STARTED. observe suspends in repeatOnLifecycle, which
 * starts one child coroutine per source: the UI state, the connection toggle, the last import
 * time, three sync event streams and errors carried in the UI state. Some collectors call back
 * into the view model to set loading state, refresh the current time or clear an error. Two
 * private Flow wrappers filter values before they reach those collectors.
 */
package physicalactivity.observer

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import app.android.LocalDateFormatter.formatDate
import app.lambdas.canGoNext
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import kotlinx.coroutines.flow.filterNotNull
import app.search.ui.PhysicalActivityUiState
import app.util.event.EventObserver
import co.torravel.mivemex.R
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.event.UiEvent

class ObserveViewModelCoroutine(
    private val activity: PhysicalActivitiesActivity,
) {

  suspend fun observe() {
    // The launched children are cancelled when the activity drops below STARTED and started again
    // when it returns, so every source is collected afresh after each restart.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

      // UI state
      launch {
        activity.physicalActivityViewModel.uiState.collectLatest { state ->
          activity.binding.refresh.isRefreshing = state.isRefreshing
          // When the widget data is null the week, step and energy widgets keep whatever they
          // showed before.
          state.physicalActivityWidgetsDataUiState?.let { data ->
            val goal = data.numberOfGoalsThisWeeks
            activity.binding.weekWorkout.setGoalLabel(goal, goal > 0)
            activity.binding.weekWorkout.adapter.submitList(
                data.workoutStreaks, DataPayload(activity.binding.weekWorkout, data)
            )
            activity.binding.activityStats.setCount(data.steps)
            activity.binding.secondaryStats.setCount(data.energy.toInt())
          }
          activity.binding.title.setVisibility(if (state.physicalActivityLogListUiState.isEmpty()) View.VISIBLE else View.GONE)
          activity.adapter.submitList(state.physicalActivityLogListUiState)
          val (start, end) = state.weekRange
          // A range counts as a default week only when it spans exactly seven days inclusive, e.g.
          // start 1st plus 6 days equals end 7th; any other span falls through to two dates joined
          // by " - ".
          val defaultWeek = start.plusDays(6) == end
          val title = if (defaultWeek) {
            // Only the range matching today's startOfWeek and endOfWeek gets the current-week
            // label; other seven-day ranges use the formatted default label.
            if (start == LocalDate.now().startOfWeek() && LocalDate.now().endOfWeek() == end) {
              activity.getString(R.string.physical_activity_label_current_week)
            } else {
              val startDate = formatDate(activity, start)
              val endDate = formatDate(activity, end)
              val stringRes = R.string.physical_activity_label_default
              activity.getString(stringRes, startDate, endDate)
            }
          } else {
            formatDate(activity, start) + " - " + formatDate(activity, end)
          }
          activity.binding.topNav.setArrowBarTitle(title)
          activity.binding.topNav.setNextEnabled(end.canGoNext())
        }
      }

      // Sync connection toggle
      launch {
        // distinctUntilChanged stops a repeated connection value from rebinding the button and
        // resetting the loading state.
        activity.syncViewModel.connectedLiveData.asFlow().distinctUntilChanged()
            .collectLatest { enabled ->
              activity.binding.button.apply {
                setText(
                    if (enabled) {
                      R.string.common_disconnect
                    } else {
                      R.string.common_connect
                    }
                )
                setIconResource(if (enabled) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off)
                isChecked = enabled
                // A new listener is set on each change so it carries the current enabled value.
                setOnClickListener(ActivityToggleClickListener(this, enabled, activity))
              }
              activity.physicalActivityViewModel.setLoadingState(enabled)
            }
      }


      /**
       * store import time
       */
      launch {
        // Nulls are dropped first, then DateFlowWrapper drops a time equal to the stored one, so
        // refreshCurrentTime runs only for a new import time.
        DateFlowWrapper(
            activity.syncViewModel.lastImportTimeFlow.filterNotNull(), activity
        ).collectLatest {
          // The stored value must be written here, because DateFlowWrapper compares later
          // emissions against this field.
          activity.lastImportDateTime = it
          activity.physicalActivityViewModel.refreshCurrentTime()
        }
      }

      launch {
        // The EventObserver is built once per launch, so the same instance sees every emission of
        // the stream.
        val observer = EventObserver(SignInResultCallback(activity))
        activity.syncViewModel.signInOptionsLiveData.asFlow().collectLatest { observer.onChanged(it) }
      }
      launch {
        val observer = EventObserver<Throwable> { activity.handleError(it) }
        activity.syncViewModel.errorsLiveData.asFlow().collectLatest { observer.onChanged(it) }
      }
      launch {
        val observer = EventObserver(ActivityRefreshListener(activity))
        activity.syncViewModel.signInResultLiveData.asFlow().collectLatest { observer.onChanged(it) }
      }

      launch {
        ErrorFlowWrapper(activity.physicalActivityViewModel.uiState).collectLatest {
          // The error is cleared before it is handled, so a later state without an error is
          // skipped by ErrorFlowWrapper instead of being reported again.
          activity.physicalActivityViewModel.setErrorState(null)
          activity.handleError(it.value)
        }
      }
    }
  }

  // Emits only the error events that are present in the UI state.
  private class ErrorFlowWrapper(val flow: Flow<PhysicalActivityUiState>) : Flow<UiEvent<Throwable>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
      return flow.collect {
        val value = it.error
        if (value != null) {
          collector.emit(value)
        }
      }
    }
  }

  // Skips import times equal to the one already stored in the activity.
  private class DateFlowWrapper(
      val flow: Flow<LocalDateTime>,
      private val activity: PhysicalActivitiesActivity
  ) : Flow<LocalDateTime> {
    override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
      return flow.collect() {
        // The field is read at each emission, not captured once, so it reflects the latest stored
        // import time.
        if (it != activity.lastImportDateTime) {
          collector.emit(it)
        }
      }
    }
  }
}
