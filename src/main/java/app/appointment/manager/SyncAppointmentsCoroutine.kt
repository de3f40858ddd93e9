package app.appointment.manager

import appointment.Appointment
import co.torravel.mivemex.appointment.data.network.AppointmentAttributes
import co.torravel.mivemex.appointment.data.network.AppointmentRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await

suspend fun AppointmentManager.syncAppointments(patientId: Long): Unit = coroutineScope {
    // The request is fully awaited before the database block opens, so a failed request throws
    // before anything is written.
    val response = appointmentService.index(patientId).await()
    daoSession.runInTx {
        syncAppointmentData(response)
    }
}

/**
 * Stores every appointment of the answer, replacing the local copy of each.
 */
internal fun AppointmentManager.syncAppointmentData(
    response: RestResponse<List<RestElement<AppointmentAttributes, AppointmentRelationships>>>
) {
    response.data.forEach { element -> dao.insertOrReplace(element.getModel(Appointment::class.java)) }
}
