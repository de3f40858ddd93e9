/*
 * Gson model of an appointment's attributes in a REST response, with each JSON key mapped by
 * SerializedName. Dates stay as raw strings, and status fields stay as raw integers. Notes, the
 * conversation id, the workplace, the video conference fields and the payment request may all be
 * null.
 */
package co.torravel.mivemex.appointment.data.network

import co.torravel.mivemex.payment.network.PaymentRequestResponse
import co.torravel.mivemex.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

data class AppointmentAttributes(
    @SerializedName("begin_date") val beginDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("status") val status: Int,
    @SerializedName("scheduling_notes") val schedulingNotes: String?,
    @SerializedName("final_notes") val finalNotes: String?,
    @SerializedName("conversation_id") val conversationId: Long?,
    @SerializedName("scheduling_status_id") val schedulingStatusId: Int,
    @SerializedName("workplace") val workplace: Workplace?,
    @SerializedName("videoconference_source_id") val videoconferenceSourceId: Int?,
    @SerializedName("videoconference_url") val videoconferenceUrl: String?,
    @SerializedName("payment_request") val paymentRequest: PaymentRequestResponse?
) : RestAttributes() {

    /**
     * Both getters read through the nested Workplace and return null when the response has no
     * workplace. workplaceName can also be null when the workplace has no name.
     */
    val workplaceId: Long? get() = workplace?.id
    val workplaceName: String? get() = workplace?.name

    data class Workplace(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String?
    ) : RestAttributes()
}
