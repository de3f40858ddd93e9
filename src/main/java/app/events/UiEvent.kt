/*
 * Closed set of UI events: navigating up, opening a social media or membership URL, or scheduling
 * an appointment by professional and workplace id, start time and length in minutes.
 */
package app.events

import java.time.LocalDateTime

sealed class UiEvent {
    data object NavigateUp : UiEvent()
    data class SocialMedia(val url: String) : UiEvent()
    data class BecomeMember(val url: String) : UiEvent()
    data class ScheduleAppointment(
        val professionalId: Long,
        val workplaceId: Long,
        val dateTime: LocalDateTime,
        val durationInMinutes: Int
    ) : UiEvent()
}
