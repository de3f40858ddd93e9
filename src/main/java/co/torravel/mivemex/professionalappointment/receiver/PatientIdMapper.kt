/*
 * Loads an appointment's patient from the local DAO.
 */
package co.torravel.mivemex.professionalappointment.receiver

import appointment.Appointment
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import patient.data.mapping.PatientLocalDataSource
import io.reactivex.rxjava3.schedulers.Schedulers

class PatientIdMapper(private val receiver: CreateProfessionalAppointmentReminderNotificationReceiver) :
    Function<Appointment, Maybe<PatientEntity>> {
    override fun apply(appointment: Appointment): Maybe<PatientEntity> {
        val patientsManager = receiver.patientsManager
        val patientId = appointment.patientId.toLong()
        // patientsManager must be a PatientLocalDataSource, because the DAO is reached through
        // that type.
        val patientLocalDataSource = patientsManager as PatientLocalDataSource
        // fromCallable completes empty when load returns null, so an unknown patient gets no
        // notification. subscribeOn moves the DAO read onto the IO scheduler.
        return Maybe.fromCallable<PatientEntity> { patientLocalDataSource.patientDao.load(patientId) }
            .subscribeOn(Schedulers.io())
    }
}
