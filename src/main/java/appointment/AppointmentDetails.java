package appointment;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.PaymentRequestStatus;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;

import transition.ViewUtils;

import java.util.Date;

/**
 * Row of PAYMENT_REQUEST: the payment asked for one appointment.
 */
public final class AppointmentDetails extends BaseRecord {
    public Long appointmentId;
    public Double amount;
    public Integer currencyId;
    public String description;
    public String uuid;
    public Integer paymentStatusId;
    public String url;
    public Date paidAt;
    public Date expiresAt;

    public AppointmentDetails(long id, Long appointmentId, Double amount, Integer currencyId,
            String description, String uuid, Integer paymentStatusId, String url, Date paidAt,
            Date expiresAt, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.appointmentId = appointmentId;
        this.amount = amount;
        this.currencyId = currencyId;
        this.description = description;
        this.uuid = uuid;
        this.paymentStatusId = paymentStatusId;
        this.url = url;
        this.paidAt = paidAt;
        this.expiresAt = expiresAt;
    }

    /**
     * The payment request of a server response, kept under its own id and tied to appointment
     * {@code appointmentId}; absent dates stay null.
     */
    public AppointmentDetails(PaymentRequestResponse response, Long appointmentId) {
        super(response.getId(), response.getCreatedAt(), response.getUpdatedAt());
        this.appointmentId = appointmentId;
        this.amount = response.getAmount();
        this.currencyId = response.getCurrencyId();
        this.description = response.getDescription();
        this.uuid = response.getUuid();
        this.paymentStatusId = response.getPaymentStatusId();
        this.url = response.getUrl();
        this.paidAt = response.getPaidAt() != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(response.getPaidAt())) : null;
        this.expiresAt = response.getExpiresAt() != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(response.getExpiresAt())) : null;
    }

    /**
     * The status named by paymentStatusId; null when the row has none or the code is unknown.
     */
    public PaymentRequestStatus getPaymentRequestStatus() {
        return paymentStatusId != null ? (PaymentRequestStatus) PaymentRequestStatus.byCode.get(paymentStatusId) : null;
    }
}
