/*
 * Validates the duration and then starts a save. With a positive duration, it tracks a save or
 * edit analytics event and launches the create or the update path, each with its own exception
 * handler. Otherwise it posts a duration error.
 */
package physicalactivity.viewmodel

import analytics.events.ClickPhysicalActivityAction
import analytics.events.AnalyticsAction
import analytics.events.EventSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

internal fun ActivityLogViewModel.save() {

    // This is null for a missing or zero duration; otherwise it is true when the form has no log
    // id. For example, 30 minutes with no logItem gives true.
    val shouldCreate = formState.durationMinutes?.takeIf { it > 0 }?.let {
        formState.logItem?.id == null
    }

    if (shouldCreate != null) {

        val event = ClickPhysicalActivityAction(
            action = if (shouldCreate) AnalyticsAction.SAVE else AnalyticsAction.SAVE_EDIT,
            source = EventSource.PHYSICAL_ACTIVITY
        )
        analytics.trackWithDefaults(event)

        if (shouldCreate) {
            viewModelScope.launch(ViewModelExceptionHandler(this@save)) {
                createPhysicalActivityLog()
            }
        } else {
            viewModelScope.launch(SaveExceptionHandler(this@save)) {
                UpdatePhysicalActivityLogAction(this@save)()
            }
        }
    } else {
        uiStateFlow.update { it.copy(durationErrorEvent = UiEvent.empty()) }
        isProcessing = false
    }
}
