package ui.waterintake

import androidx.lifecycle.viewModelScope
import app.util.event.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Sets [WaterIntakeViewModel.notificationsEnabled] (the screen's "reminders on" subtitle) from the
 * check that the reminders pass before they are scheduled: system notifications on and the stored
 * water-intake reminder status enabled. A failure goes to the screen's error event.
 */
fun WaterIntakeViewModel.loadNotificationsEnabled() {
    val onError = CoroutineExceptionHandler { _, error -> errorEvent.value = Event(error) }
    viewModelScope.launch(onError) {
        notificationsEnabled.value = reminderScheduler.scheduler.timeRangeUseCase()
    }
}
