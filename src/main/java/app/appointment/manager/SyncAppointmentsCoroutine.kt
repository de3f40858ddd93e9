/*
 * Fetches a patient's appointments from the appointment service, then rewrites the local store
 * from that answer inside one database transaction. The network call is awaited before the
 * transaction opens, so no rows are touched until the answer has arrived.
 */
package app.appointment.manager

import appointment.Appointment
import appointment.AppointmentDetails
import co.torravel.mivemex.payment.PaymentRequestDao
import co.torravel.mivemex.appointment.data.network.AppointmentAttributes
import co.torravel.mivemex.appointment.data.network.AppointmentRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await

suspend fun AppointmentManager.syncAppointments(patientId: Long): Unit = coroutineScope {
    val response = appointmentService.index(patientId).await()
    // The deletes and inserts share one transaction, so they commit together.
    daoSession.runInTx {
        syncAppointmentData(response)
    }
}

/**
 * Replaces the local appointments and the payment requests that belong to an appointment with the
 * answer's: each appointment, then its payment request, if it has one.
 */
internal fun AppointmentManager.syncAppointmentData(
    response: RestResponse<List<RestElement<AppointmentAttributes, AppointmentRelationships>>>
) {
    dao.deleteAll()
    // Only payment requests linked to an appointment are removed; rows with a null AppointmentId
    // stay.
    daoSession.paymentRequestDao.queryBuilder().where(PaymentRequestDao.Properties.AppointmentId.isNotNull)
        .buildDelete().executeDeleteWithoutDetachingEntities()
    response.data.forEach { element ->
        val appointment = element.getModel(Appointment::class.java)
        // insertOrReplace means a later element with the same key overwrites an earlier one.
        dao.insertOrReplace(appointment)
        element.attributes.paymentRequest?.let {
            // The stored payment request is linked through the appointment's recordId.
            daoSession.paymentRequestDao.insertOrReplace(AppointmentDetails(it, appointment.recordId))
        }
    }
}
