/*
 * Holds one appointment as Gson deserializes it from a REST response, keyed by the snake_case
 * names in the @SerializedName annotations. The getters return the JSON values as parsed: dates
 * stay strings, and the nested workplace and patient objects are flattened into ids and a name,
 * with null when the nested object is absent.
 */
package co.torravel.mivemex.appointment.data.network;

import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class AppointmentResponse extends BaseRestResponse {

    @SerializedName("workplace")
    private Workplace mWorkplace;

    @SerializedName("patient")
    private ProfessionalPatientResponse mPatient;

    /**
     * A primitive int, so a missing or null value reads as 0 rather than null.
     */
    @SerializedName("scheduling_status_id")
    private int mSchedulingStatusId;

    @SerializedName("begin_date")
    private String mBeginDate;

    @SerializedName("end_date")
    private String mEndDate;

    /**
     * A boxed Integer, so an absent status stays null, unlike the scheduling status.
     */
    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("scheduling_notes")
    private String mSchedulingNotes;

    @SerializedName("final_notes")
    private String mFinalNotes;

    /**
     * A primitive long: when the key is missing or null, Gson leaves it at 0, whereas the DAO
     * column for it is nullable.
     */
    @SerializedName("conversation_id")
    private long mConversationId;

    @SerializedName("videoconference_source_id")
    private Integer mVideoconferenceSourceId;

    @SerializedName("videoconference_url")
    private String mVideoconferenceUrl;

    @SerializedName("payment_request")
    private PaymentRequestResponse mPaymentRequest;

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

    public Long getPatientId() {
        return mPatient != null ? mPatient.getId() : null;
    }

    public ProfessionalPatientResponse getPatient() {
        return mPatient;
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

    public Long getWorkplaceId() {
        return mWorkplace != null ? mWorkplace.getId() : null;
    }

    public String getWorkplaceName() {
        return mWorkplace != null ? mWorkplace.getName() : null;
    }

    public Workplace getWorkplace() {
        return mWorkplace;
    }

    /**
     * Nested workplace object; its id comes from BaseRestResponse, and only the name is declared
     * here.
     */
    public static class Workplace extends BaseRestResponse {

        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
