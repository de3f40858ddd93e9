/*
 * Loads a page of appointments from the AppointmentsApi. When the page has items, it reschedules
 * reminder notifications before emitting the page. AppointmentsWithFallback reads scheduleUseCase
 * from this provider, which is why that field is internal and not private.
 */
package app.reminder

import app.appointment.filter.AppointmentsApi
import app.appointment.paging.PageResult
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class UpcomingAppointmentsProvider(
    private val dataSource: AppointmentsApi,
    internal val scheduleUseCase: ScheduleProfessionalAppointmentNotificationsUseCase,
) {
    fun observeUpcomingAppointments(
        date: LocalDateTime,
        filledServicePage: Long,
        itemsPerPage: Int,
        isDefaultLocale: Boolean,
    ): Single<PageResult> =
        dataSource.observeAppointmentsPage(
            date,
            filledServicePage,
            itemsPerPage,
            isDefaultLocale
        )
            .flatMap(AppointmentsWithFallback(this))
}
