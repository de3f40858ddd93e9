/*
 * Handles a tap on a time slot. When scheduling is allowed, it clears refreshing and emits a
 * ScheduleAppointment event built from the request, then tracks a ClickTimeSlot analytics event.
 * When scheduling is not allowed, it only turns loading off.
 */
package app.syvaza.viewmodel

import app.events.UiEvent
import app.ui.event.TriggeredEvent
import analytics.events.ClickTimeSlot
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update
import schedule.action.CalendarAction

internal class ScheduleAppointmentCoroutine(
    private val viewModel: SyvaZaViewModel,
    private val request: CalendarAction.OnScheduleAppointment
) {
    suspend operator fun invoke() {
        // The snapshot is taken before the update below, so the analytics step reads the state as
        // it was before the event.
        val state = viewModel.state.value
        if (!viewModel.canScheduleAppointment()) {
            viewModel.setLoading2(false)
            return
        }
        viewModel.stateFlow.update {
            it.copy(
                sections = it.sections.copy(isRefreshing = false),
                event = TriggeredEvent(
                    UiEvent.ScheduleAppointment(
                        viewModel.professionalId,
                        request.workplaceId,
                        request.dateTime,
                        request.durationInMinutes
                    )
                )
            )
        }

        // The navigation event has already been emitted, so a missing schedule or professional
        // only skips tracking.
        state.schedule ?: return
        val professional = state.professional ?: return
        val date = request.dateTime.toLocalDate()
        val time = request.dateTime.toLocalTime()
        // Counts whole days from today, so today gives 0, tomorrow 1, and a past date a negative
        // number.
        val daysUntilAppointment = ChronoUnit.DAYS.between(LocalDate.now(), date)
        val shortDate = viewModel.formatDate(date)
        val shortTime = viewModel.timeFormatter.toFormattedShortTime(time)
        val weekday = date.dayOfWeek.name.lowercase()
        // Buckets by hour: 7–11 is morning, 12–17 afternoon and 18–22 evening, while 23 and 0–6
        // fall to dawn; for example, 18:30 gives evening.
        val daytime = when (time.hour) {
            in 7..<12 -> "morning"
            in 12..<18 -> "afternoon"
            in 18..<23 -> "evening"
            else -> "dawn"
        }
        viewModel.analytics.track(
            ClickTimeSlot(
                viewModel.professionalId,
                professional.name,
                professional.rating,
                daysUntilAppointment,
                shortDate,
                shortTime,
                weekday,
                daytime
            )
        )
    }
}
