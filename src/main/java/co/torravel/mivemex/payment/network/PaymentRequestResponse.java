/*
 * Holds one payment request as parsed by Gson from a JSON reply, with the nested appointment
 * parsed into an AppointmentResponse; the fields are filled only by deserialization and read
 * through getters.
 */
package co.torravel.mivemex.payment.network;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping class, containing the info for a Payment request
 */

public class PaymentRequestResponse extends BaseRestResponse {

    @SerializedName("appointment")
    private AppointmentResponse mAppointment;

    /**
     * The JSON key charged_amount fills mAmount, which getAmount returns; a reply without it
     * leaves 0.0, just as the other primitive fields stay 0.
     */
    @SerializedName("charged_amount")
    private double mAmount;

    @SerializedName("currency_id")
    private int mCurrencyId;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("uuid")
    private String mUuid;

    @SerializedName("payment_status_id")
    private int mPaymentStatusId;

    @SerializedName("url")
    private String mUrl;

    /**
     * Both timestamps stay as the raw JSON strings; nothing here parses them into dates.
     */
    @SerializedName("paid_at")
    private String mPaidAt;

    @SerializedName("expires_at")
    private String mExpiresAt;

    public double getAmount() {
        return mAmount;
    }

    public AppointmentResponse getAppointment() {
        return mAppointment;
    }

    public int getCurrencyId() {
        return mCurrencyId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getUuid() {
        return mUuid;
    }

    public int getPaymentStatusId() {
        return mPaymentStatusId;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getPaidAt() {
        return mPaidAt;
    }

    public String getExpiresAt() {
        return mExpiresAt;
    }
}
