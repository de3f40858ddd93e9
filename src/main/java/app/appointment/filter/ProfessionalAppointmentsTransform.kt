/*
 * Turns one page response from the professional appointments service into a PageResult and stores
 * what it holds. In one database transaction it writes the mapper's appointments, then parses each
 * server appointment and writes it and its patient. The page carries only those parsed server
 * appointments, with the response's count and page number.
 */
package app.appointment.filter

import app.appointment.paging.PageResult
import appointment.Appointment
import co.torravel.mivemex.appointment.data.network.AppointmentResponse
import co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentParser
import co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsResponse
import io.reactivex.rxjava3.functions.Function

class ProfessionalAppointmentsTransform<T, R>(
    private val mapper: (List<AppointmentResponse>) -> List<Appointment>,
    private val store: ProfessionalAppointmentStore
) : Function<Any, PageResult> {

    override fun apply(value: Any): PageResult {
        val professionalAppointments: ProfessionalAppointmentsResponse =
            value as ProfessionalAppointmentsResponse
        val responses = professionalAppointments.appointments
        val mappedAppointments = mapper(responses).toMutableList()
        val filteredAppointments = arrayListOf<Appointment>()
        val meta = professionalAppointments.meta
        // The transaction is marked successful only after every write succeeds. If any write
        // throws, the endTransaction in finally rolls the whole page back.
        store.database.beginTransaction()
        try {
            store.daoSession.appointmentDao.insertOrReplaceInTx(
                mappedAppointments,
                true
            )
            // With a count of 0 the page list stays empty, even if the response holds
            // appointments.
            if (professionalAppointments.meta.count > 0) {
                professionalAppointments.appointments.map {
                    // A new parser is made for each response; apply returns the parser itself, so
                    // its appointment and patient can be read in the next step.
                    ProfessionalAppointmentParser().apply {
                        parseAppointmentResponse(it)
                    }
                }.map {
                    val appointment = it.appointment
                    store.daoSession.appointmentDao.insertOrReplace(appointment)
                    store.daoSession.patientDao.insertOrReplace(it.patient)
                    return@map appointment
                }.onEach {
                    mappedAppointments.removeIf { appointment -> appointment.recordId == it.recordId }
                    filteredAppointments.add(it)
                }
            }
            store.database.setTransactionSuccessful()
        } finally {
            store.database.endTransaction()
        }
        return PageResult(meta.count, meta.page, filteredAppointments)
    }

}
