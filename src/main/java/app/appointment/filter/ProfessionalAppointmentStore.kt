package app.appointment.filter

import android.database.sqlite.SQLiteDatabase
import app.database.DateTimeUtils
import app.database2.MivemexDatabase
import appointment.Appointment
import co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService
import java.time.LocalDateTime

class ProfessionalAppointmentStore(
    private val professionalAppointmentsService: ProfessionalAppointmentsService,
    val daoSession: MivemexDatabase,
    val database: SQLiteDatabase
) :
    AppointmentsApi {

    companion object {
        /**
         * Queries the local table. With `to`, it reads between `from` and `to`; without it,
         * everything from `from` onward. Both bounds go through DateTimeUtils.toDate first.
         */
        fun queryAppointments(
            store: ProfessionalAppointmentStore,
            from: LocalDateTime,
            to: LocalDateTime?
        ): ArrayList<Appointment> {
            return if (to != null) {

                store.daoSession.appointmentDao.queryBetween(
                    DateTimeUtils.toDate(from),
                    DateTimeUtils.toDate(to)
                )
            } else {
                store.daoSession.appointmentDao.queryFrom(DateTimeUtils.toDate(from))
            }
        }

    }
}
