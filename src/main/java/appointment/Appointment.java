/*
 * Holds one appointment's schedule, notes, workplace, videoconference link and statuses, built
 * either from raw column values or by copying server attributes. Status ids are turned into enum
 * values through the byCode lookups in both the constructor and applyAttributes, so the integer
 * codes themselves are not kept. The patient and the payment details are not filled by
 * construction: AppointmentPatient loads the patient, and getDetails queries the details through
 * the inherited database links.
 */
package appointment;

import app.shared.BaseRecord;

import transition.ViewUtils;

import co.torravel.mivemex.appointment.data.network.AppointmentAttributes;
import co.torravel.mivemex.enums.AppointmentStatus;
import co.torravel.mivemex.enums.SchedulingStatus;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import appointment.AppointmentDetails;

import java.util.Date;

public final class Appointment extends BaseRecord {
    /**
     * Left unset by both constructors and by applyAttributes; AppointmentPatient fills it from
     * patientId.
     */
    public PatientEntity patient;

    public Date beginDate;

    public Date endDate;

    public String schedulingNotes;

    public String finalNotes;

    public Long conversationId;

    public Long workplaceId;

    public String workplaceName;

    public Integer videoconferenceSourceId;

    public String videoconferenceUrl;

    public Long patientId;

    public SchedulingStatus schedulingStatus;

    public AppointmentStatus status;

    public AppointmentDetails details;

    public Appointment(
            long id,
            Date beginDate,
            Date endDate,
            Integer statusId,
            String schedulingNotes,
            String finalNotes,
            Long conversationId,
            int schedulingStatusId,
            Long workplaceId,
            String workplaceName,
            Integer videoconferenceSourceId,
            String videoconferenceUrl,
            Long patientId,
            Date createdAt,
            Date updatedAt
    ) {
        super(id, createdAt, updatedAt);
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.schedulingNotes = schedulingNotes;
        this.finalNotes = finalNotes;
        this.conversationId = conversationId;
        this.workplaceId = workplaceId;
        this.workplaceName = workplaceName;
        this.videoconferenceSourceId = videoconferenceSourceId;
        this.videoconferenceUrl = videoconferenceUrl;
        this.patientId = patientId;
        // The scheduling code is a primitive int and is always looked up, while a null statusId
        // leaves status null instead of passing null to the lookup.
        schedulingStatus = (SchedulingStatus) SchedulingStatus.byCode.get(schedulingStatusId);

        status = statusId != null ? AppointmentStatus.byCode.get(statusId) : null;
    }

    @Override
    public void applyAttributes(RestAttributes entity) {
        // Base fields are copied first; the cast then requires entity to be AppointmentAttributes,
        // and any other RestAttributes throws ClassCastException.
        super.applyAttributes(entity);
        AppointmentAttributes appointmentAttributes = (AppointmentAttributes) entity;
        schedulingNotes = appointmentAttributes.getSchedulingNotes();
        finalNotes = appointmentAttributes.getFinalNotes();
        // Begin and end arrive as offset date-time strings, are parsed, then converted to Date.
        beginDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(appointmentAttributes.getBeginDate()));
        endDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(appointmentAttributes.getEndDate()));
        status = AppointmentStatus.byCode.get(appointmentAttributes.getStatus());
        conversationId = appointmentAttributes.getConversationId();
        schedulingStatus = (SchedulingStatus) SchedulingStatus.byCode.get(appointmentAttributes.getSchedulingStatusId());
        videoconferenceSourceId = appointmentAttributes.getVideoconferenceSourceId();
        videoconferenceUrl = appointmentAttributes.getVideoconferenceUrl();
        // Without a nested workplace the previous workplaceId and workplaceName are kept, while
        // every field set above is overwritten unconditionally.
        if (appointmentAttributes.getWorkplace() != null) {
            workplaceId = appointmentAttributes.getWorkplaceId();
            workplaceName = appointmentAttributes.getWorkplaceName();
        }
    }

    public AppointmentDetails getDetails() {
        // With database links the details are reloaded by recordId on every call and replace the
        // cached field; without links the last cached value, possibly null, is returned.
        if (links != null) {
            details = links.paymentRequestDao.findByAppointmentId(recordId);
        }
        return details;
    }

    public boolean isCanceled() {
        // Requires schedulingStatus to be non-null; a null value throws NullPointerException here.
        return schedulingStatus.equals(SchedulingStatus.CANCELED);
    }

    /**
     * Leaves every field unset until applyAttributes or direct assignment fills it.
     */
    public Appointment() {
    }
}
