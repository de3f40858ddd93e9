/*
 * Pairs an appointment with its patient, loading the patient by patientId through the
 * appointment's database links and caching it on the appointment; without links, whatever patient
 * the appointment already holds is used.
 */
package appointment;

import app.database2.MivemexDatabase;

import co.torravel.mivemex.patient.data.local.PatientEntity;

public final class AppointmentPatient {
    public final Appointment appointment;

    public final PatientEntity patient;

    public AppointmentPatient(Appointment appointment) {
        this.appointment = appointment;
        MivemexDatabase links = appointment.links;
        if (links != null) {
            appointment.patient = (PatientEntity) links.patientDao.load(appointment.patientId);
        }

        patient = appointment.patient;
    }
}
