/*
 * Collector stage that forwards an error event only when it is later than the fragment's
 * lastErrorTimestamp, which ErrorClearer updates.
 */
package app.fragment.hilt

import ui.event.UiEvent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFilter(
    private val source: FlowCollector<UiEvent<Throwable>>,
    private val fragment: PatientsFragment,
) : FlowCollector<UiEvent<Throwable>> {
    override suspend fun emit(value: UiEvent<Throwable>) {
        // Only passes errors newer than the last one shown
        val time: LocalDateTime? = fragment.lastErrorTimestamp
        // A null timestamp lets the first error through; isBefore is strict, so an event stamped
        // exactly at the recorded time, such as the same event re-emitted, is dropped.
        if (time == null || time.isBefore(value.eventDateTime)) {
            source.emit(value)
        }
    }
}
