/*
 * Returns the one stored appointment that ends now or later, has status 0 or 3 and a scheduling
 * status other than 2, taking the earliest end date.
 */
package app.appointment.manager

import co.torravel.mivemex.appointment.AppointmentDao
import java.util.Date
import kotlinx.coroutines.coroutineScope

suspend fun AppointmentManager.nextAppointment() = coroutineScope {
    dao.queryBuilder().apply {
        where(AppointmentDao.Properties.EndDate.ge(Date()))
        where(or(AppointmentDao.Properties.Status.eq(0), AppointmentDao.Properties.Status.eq(3)))
        where(AppointmentDao.Properties.SchedulingStatusId.notEq(2))
        orderAsc(AppointmentDao.Properties.EndDate)
        limit(1)
    }.unique()
}
