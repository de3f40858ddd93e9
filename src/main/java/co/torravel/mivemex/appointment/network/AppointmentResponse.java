package co.torravel.mivemex.appointment.network;

import json.JsonKey;

import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

/**
 * Appointment payload as returned by the API. Each field is filled from the JSON key named in its
 * annotation.
 */
public class AppointmentResponse extends BaseRestResponse {

    @JsonKey("begin_date")
    private String mBeginDate;

    /**
     * Primitive, so it can never be null, unlike the boxed status and videoconference source id.
     */
    @JsonKey("conversation_id")
    private long mConversationId;

    @JsonKey("end_date")
    private String mEndDate;

    @JsonKey("final_notes")
    private String mFinalNotes;

    @JsonKey("patient")
    private ProfessionalPatientResponse mPatient;

    @JsonKey("payment_request")
    private PaymentRequestResponse mPaymentRequest;

    @JsonKey("scheduling_notes")
    private String mSchedulingNotes;

    @JsonKey("scheduling_status_id")
    private int mSchedulingStatusId;

    /**
     * Boxed so that an absent value stays distinguishable as null.
     */
    @JsonKey("status")
    private Integer mStatus;

    @JsonKey("videoconference_source_id")
    private Integer mVideoconferenceSourceId;

    @JsonKey("videoconference_url")
    private String mVideoconferenceUrl;

    @JsonKey("workplace")
    private Workplace mWorkplace;

    public String getBeginDate() {
        return mBeginDate;
    }

    public long getConversationId() {
        return mConversationId;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getFinalNotes() {
        return mFinalNotes;
    }

    public ProfessionalPatientResponse getPatient() {
        return mPatient;
    }

    /**
     * Returns null when the response carried no patient object, instead of throwing.
     */
    public Long getPatientId() {
        return mPatient != null ? mPatient.getId() : null;
    }

    public PaymentRequestResponse getPaymentRequest() {
        return mPaymentRequest;
    }

    public String getSchedulingNotes() {
        return mSchedulingNotes;
    }

    public int getSchedulingStatusId() {
        return mSchedulingStatusId;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public Integer getVideoconferenceSourceId() {
        return mVideoconferenceSourceId;
    }

    public String getVideoconferenceUrl() {
        return mVideoconferenceUrl;
    }

    public Workplace getWorkplace() {
        return mWorkplace;
    }

    /**
     * Like the name getter below, this returns null rather than throwing when no workplace came
     * with the response.
     */
    public Long getWorkplaceId() {
        return mWorkplace != null ? mWorkplace.getId() : null;
    }

    public String getWorkplaceName() {
        return mWorkplace != null ? mWorkplace.getName() : null;
    }

    public static class Workplace extends BaseRestResponse {

        @JsonKey("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
