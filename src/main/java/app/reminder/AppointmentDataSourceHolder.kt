/*
 * Holds the AppointmentsApi that the scheduling use case reads upcoming appointments from.
 */
package app.reminder

import app.appointment.filter.AppointmentsApi

class AppointmentDataSourceHolder
    (
    val dataSource: AppointmentsApi,
)
