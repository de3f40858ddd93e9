package app.appointment.manager

import co.torravel.mivemex.util.restclient.response.RestResponse
import database.execute
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

suspend fun AppointmentManager.syncAppointments(patientId: Long): Unit = coroutineScope {
    // The request is fully awaited before the database block opens, so a failed request throws
    // before anything is written.
    val response: RestResponse = appointmentService.index(patientId).await()
    databaseHelper.database.execute {
        syncAppointmentData(response)
    }
}
