package co.torravel.mivemex.payment.network;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import wg.b_2;

/**
 * Mapping class, containing the info for a Payment request
 */

public class PaymentRequestResponse extends BaseRestResponse {

    /**
     * Holds the whole nested appointment, while PaymentRequestDao keeps only an APPOINTMENT_ID.
     */
    @b_2("appointment")
    private AppointmentResponse mAppointment;

    /**
     * Read from "charged_amount", not "amount"; it is the value PaymentRequestDao keeps in AMOUNT.
     */
    @b_2("charged_amount")
    private double mAmount;

    @b_2("currency_id")
    private int mCurrencyId;

    @b_2("description")
    private String mDescription;

    @b_2("uuid")
    private String mUuid;

    @b_2("payment_status_id")
    private int mPaymentStatusId;

    @b_2("url")
    private String mUrl;

    /**
     * Paid and expiry times arrive as raw strings. PaymentRequestDao stores Date values as epoch
     * milliseconds, so these must be parsed before they are saved.
     */
    @b_2("paid_at")
    private String mPaidAt;

    @b_2("expires_at")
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
