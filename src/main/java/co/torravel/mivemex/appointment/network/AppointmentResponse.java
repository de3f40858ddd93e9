/*
 * Gson model for one appointment as returned by the REST API, with each field bound to its JSON
 * key through @SerializedName. Plain getters return the fields as parsed, and the patient and
 * workplace helpers reach into nested objects and give null when that object is absent. The nested
 * Workplace adds a name to the id and timestamps it inherits from BaseRestResponse.
 */
package co.torravel.mivemex.appointment.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

public class AppointmentResponse extends BaseRestResponse {

    @SerializedName("begin_date")
    private String mBeginDate;

    /**
     * A primitive long, so a missing key leaves 0 rather than null.
     */
    @SerializedName("conversation_id")
    private long mConversationId;

    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("final_notes")
    private String mFinalNotes;

    @SerializedName("patient")
    private ProfessionalPatientResponse mPatient;

    @SerializedName("payment_request")
    private PaymentRequestResponse mPaymentRequest;

    @SerializedName("scheduling_notes")
    private String mSchedulingNotes;

    /**
     * A primitive int, so a missing key reads as 0, while mStatus below is boxed and stays null
     * when absent.
     */
    @SerializedName("scheduling_status_id")
    private int mSchedulingStatusId;

    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("videoconference_source_id")
    private Integer mVideoconferenceSourceId;

    @SerializedName("videoconference_url")
    private String mVideoconferenceUrl;

    @SerializedName("workplace")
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
     * Gives null instead of throwing when the payload has no patient object.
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
     * The id comes from the BaseRestResponse that Workplace extends; a missing workplace gives
     * null.
     */
    public Long getWorkplaceId() {
        return mWorkplace != null ? mWorkplace.getId() : null;
    }

    public String getWorkplaceName() {
        return mWorkplace != null ? mWorkplace.getName() : null;
    }

    public static class Workplace extends BaseRestResponse {

        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
