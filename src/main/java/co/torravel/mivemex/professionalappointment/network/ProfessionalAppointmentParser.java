/*
 * Converts one AppointmentResponse into a domain Appointment and a local PatientEntity, and holds
 * both as state for the getters to read. Callers must run parseAppointmentResponse first: before
 * that both getters return null, and each later call replaces both results. The patient is mapped
 * to the domain model first and then to the local entity.
 */
package co.torravel.mivemex.professionalappointment.network;

import transition.ViewUtils;

import appointment.Appointment;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;

import java.util.Objects;

import mapper.PatientMappers;

public class ProfessionalAppointmentParser {
    private Appointment mAppointment;
    private PatientEntity mPatient;

    public ProfessionalAppointmentParser() {
    }

    private void parsePatientResponse(ProfessionalPatientResponse professionalPatientResponse) {
        mPatient = PatientMappers.toLocalPatient(PatientMappers.toDomainPatient(professionalPatientResponse));
    }

    public Appointment getAppointment() {
        return mAppointment;
    }

    public PatientEntity getPatient() {
        return mPatient;
    }

    public void parseAppointmentResponse(AppointmentResponse appointmentResponse) {
        Long appointmentId = appointmentResponse.getId();
        // Fails fast with a NullPointerException when the response has no id, before the unboxing
        // on the next line.
        Objects.requireNonNull(appointmentId);
        long id = appointmentId;

        // The begin and end dates are assigned to fields right after construction, parsed from the
        // response's date strings.
        mAppointment = new Appointment(
                id,
                null,
                null,
                appointmentResponse.getStatus(),
                appointmentResponse.getSchedulingNotes(),
                appointmentResponse.getFinalNotes(),
                appointmentResponse.getConversationId(),
                appointmentResponse.getSchedulingStatusId(),
                appointmentResponse.getWorkplaceId(),
                appointmentResponse.getWorkplaceName(),
                appointmentResponse.getVideoconferenceSourceId(),
                appointmentResponse.getVideoconferenceUrl(),
                appointmentResponse.getPatientId(),
                null,
                null
        );

        mAppointment.beginDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(appointmentResponse.getBeginDate()));
        mAppointment.endDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(appointmentResponse.getEndDate()));


        // Created and updated values are passed through as the response gives them, without the
        // parsing applied to the begin and end dates.
        mAppointment.setCreatedAt(appointmentResponse.getCreatedAt());
        mAppointment.setUpdatedAt(appointmentResponse.getUpdatedAt());

        parsePatientResponse(appointmentResponse.getPatient());
    }
}
