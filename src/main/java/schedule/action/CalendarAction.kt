/*
 * Defines the closed set of calendar actions; because the interface is sealed, a when over
 * CalendarAction can be exhaustive without an else branch. Actions with no arguments are data
 * objects, while those carrying values, such as an appointment's time, duration and workplace, are
 * data classes.
 */
package schedule.action

import analytics.events.ExpandEvent
import java.time.LocalDateTime

sealed interface CalendarAction {
    data object OnNextDayClick : CalendarAction
    data object OnPreviousDayClick : CalendarAction
    data object OnJumpToNextAvailableDate : CalendarAction
    data object PullToRefresh : CalendarAction
    data object OnRetryAvailableSchedules : CalendarAction
    data object OnLoadComments : CalendarAction
    data class OnExpandableCardClick(val action: ExpandEvent.Action) : CalendarAction
    data class OnScheduleAppointment(
        val dateTime: LocalDateTime,
        val durationInMinutes: Int,
        val workplaceId: Long
    ) : CalendarAction

    data object OnBecomeMember : CalendarAction
    data class OnSocialMediaClick(val socialMedia: String, val url: String) : CalendarAction
}
