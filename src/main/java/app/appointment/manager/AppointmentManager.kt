/*
 * Keeps a local appointment table in step with a remote appointment service. Reads query only the
 * local DAO, while cancel and confirm first call the service, await its reply, then store the
 * server's appointment with insertOrReplace. Every method switches to the primary dispatcher given
 * at construction, and confirmation turns HTTP 403 and 402 failures into dedicated exceptions.
 */
package app.appointment.manager

import appointment.Appointment
import app.database2.MivemexDatabase
import cancellation.CancellationReason
import co.torravel.mivemex.appointment.AppointmentDao
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutPermissionException
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import co.torravel.mivemex.appointment.data.network.AppointmentService
import co.torravel.mivemex.appointment.data.network.CancelAppointmentRequest
import co.torravel.mivemex.util.restclient.RetrofitException
import app.analytics3.DeviceUserProperties
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.database.DateTimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class AppointmentManager(
    internal val daoSession: MivemexDatabase,
    internal val appointmentService: AppointmentService,
    dispatchers: ServiceProviderImpl
) : AppointmentManager2 {

    override val dispatchers: ServiceProvider = dispatchers

    /**
     * Resolved once on first access; Kotlin's default lazy is synchronized, so concurrent first
     * callers share one DAO.
     */
    private val appointmentDao by lazy { daoSession.appointmentDao }

    internal val dao: AppointmentDao get() = appointmentDao

    override suspend fun getAppointment(appointmentId: Long): Appointment? = withContext(dispatchers.getPrimary()) {
        appointmentDao.load(appointmentId)
    }

    override suspend fun getScheduledAppointments(): List<Appointment> = withContext(dispatchers.getPrimary()) {
        // Filters rows on status 0 and sorts by begin date, earliest first; yields an empty list
        // when nothing matches.
        appointmentDao.queryBuilder()
            .where(AppointmentDao.Properties.Status.eq(0))
            .orderAsc(AppointmentDao.Properties.BeginDate)
            .list()
    }

    override suspend fun hasFinishedAppointment(): Boolean = withContext(dispatchers.getPrimary()) {
        // The two where clauses are joined with AND, so a row counts only if its end date is
        // before the current local time and its status is 1.
        appointmentDao.queryBuilder()
            .where(AppointmentDao.Properties.EndDate.lt(DateTimeUtils.toDate(LocalDateTime.now())))
            .where(AppointmentDao.Properties.Status.eq(1))
            .count() > 0
    }

    override suspend fun insert(appointment: Appointment) {
        withContext(dispatchers.getPrimary()) {
            appointmentDao.insertOrReplace(appointment)
        }
    }

    override suspend fun cancelPatientAppointment(
        appointmentId: Long,
        patientId: Long,
        reason: CancellationReason?,
        deviceInfo: DeviceUserProperties
    ) {
        withContext(dispatchers.getPrimary()) {
            // A null reason sends code, note and description all as null; only an OtherReason
            // supplies a note, so other reason types never send one.
            val reasonCode: String? = reason?.type?.code
            val reasonNote: String? = if (reason is CancellationReason.OtherReason) reason.note else null
            val reasonDescription: String? = reason?.description

            val mobileDeviceInfo = CancelAppointmentRequest.MobileDeviceInfo(
                deviceInfo.os,
                deviceInfo.osVersion,
                deviceInfo.deviceVersion,
                deviceInfo.appVersion,
                deviceInfo.screenResolution,
                deviceInfo.language
            )
            val response = appointmentService.cancelAppointment(
                patientId,
                appointmentId,
                CancelAppointmentRequest(reasonCode, reasonNote, reasonDescription, mobileDeviceInfo)
            ).await()
            // The local row is written only after the remote call succeeds, using the server's
            // version; if await throws, local state is left unchanged.
            appointmentDao.insertOrReplace(response.data.getModel(Appointment::class.java))
        }
    }

    override suspend fun confirmPatientAppointment(appointmentId: Long, patientId: Long): Appointment =
        withContext(dispatchers.getPrimary()) {
            try {
                // The confirmed appointment is stored locally before being returned, so later
                // reads from the DAO see it.
                appointmentService.confirmAppointment(patientId, appointmentId)
                    .await().data.getModel(Appointment::class.java)
                    .also { appointmentDao.insertOrReplace(it) }
            } catch (httpException: RetrofitException) {
                // Only HTTP-kind failures are mapped: 403 becomes a permission exception and 402 a
                // subscription exception, while other codes and non-HTTP kinds are rethrown as is.
                when {
                    httpException.kind == RetrofitException.Kind.HTTP && httpException.response.raw().code == 403 ->
                        throw ConfirmAppointmentWithoutPermissionException()
                    httpException.kind == RetrofitException.Kind.HTTP && httpException.response.raw().code == 402 ->
                        throw ConfirmAppointmentWithoutSubscriptionException()
                    else -> throw httpException
                }
            }
        }
}
