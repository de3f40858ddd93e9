/*
 * Serves a professional's appointments both from locally stored rows and from the remote service.
 * Upcoming appointments are read straight from the stored rows. A page request fetches from the
 * service and passes the response to ProfessionalAppointmentsTransform, which stores the server's
 * appointments and patients and builds the PageResult. The shared queryAppointments helper reads
 * stored rows by begin date; it is called directly and also serves as the transform's mapper.
 */
package app.appointment.filter

import android.database.sqlite.SQLiteDatabase
import app.appointment.paging.PageResult
import app.database.DateTimeUtils
import app.database2.MivemexDatabase
import appointment.Appointment
import co.torravel.mivemex.appointment.AppointmentDao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService
import java.time.LocalDateTime

class ProfessionalAppointmentStore(
    val professionalAppointmentsService: ProfessionalAppointmentsService,
    val daoSession: MivemexDatabase,
    val database: SQLiteDatabase
) :
    AppointmentsApi {

    /**
     * The query runs only on subscription, on the IO scheduler, and has no upper date bound. Every
     * stored appointment beginning at or after from comes back.
     */
    override fun getUpcomingAppointments(from: LocalDateTime): Single<List<Appointment>> =
        Single.fromCallable<List<Appointment>> { queryAppointments(this, from, null) }
            .subscribeOn(Schedulers.io())

    // Asked as AppointmentRemoteMediator asks for the previous page, with "after" and ascending
    // order; the stored appointments from [from] on go to the transform. The page always comes
    // from the server, so forceRemote changes nothing here.
    override fun observeAppointmentsPage(from: LocalDateTime, professionalId: Long, limit: Int, forceRemote: Boolean): Single<PageResult> =
        professionalAppointmentsService.getNextAppointments(professionalId, limit, true, true, "begin_date", "asc", DateTimeUtils.toDate(from))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(ProfessionalAppointmentsTransform<Any, Any>({ queryAppointments(this, from, null) }, this))

    companion object {
        fun queryAppointments(
            store: ProfessionalAppointmentStore,
            from: LocalDateTime,
            to: LocalDateTime?
        ): ArrayList<Appointment> {
            // With to set, the rows whose begin date lies between from and to are returned; with
            // to null, every row beginning at or after from is returned. Either way the result is
            // copied into a new ArrayList.
            return if (to != null) {

                ArrayList(
                    store.daoSession.appointmentDao.queryBuilder()
                        .where(AppointmentDao.Properties.BeginDate.between(DateTimeUtils.toDate(from), DateTimeUtils.toDate(to)))
                        .list()
                )
            } else {
                ArrayList(
                    store.daoSession.appointmentDao.queryBuilder()
                        .where(AppointmentDao.Properties.BeginDate.ge(DateTimeUtils.toDate(from)))
                        .list()
                )
            }
        }

    }
}
