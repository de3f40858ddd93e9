package app.appointment

import android.net.Uri
import app.payment.PaymentRequest
import app.professional.ProfessionalAvatar
import app.subscription.B2b2cSubscriptionStatus
import java.time.LocalDateTime

/**
 * videoConferenceUrl, workplace, subscription status and paymentRequest may be null; confirming
 * and canceling default to false.
 */
data class AppointmentInfo(
	val appointmentId: Long,
	val videoConferenceUrl: Uri?,
	val dateTime: LocalDateTime,
	val workplace: String?,
	val confirmed: Boolean,
	val canceled: Boolean,
	val b2b2cSubscriptionStatus: B2b2cSubscriptionStatus?,
	val changeAppointmentStatusEnabled: Boolean,
	val paymentRequest: PaymentRequest?,
	val conversationsEnable: Boolean,
	val confirming: Boolean = false,
	val canceling: Boolean = false,
	val dateTimeRemaining: String,
	val date: String,
	val time: String,
	val professionalName: String,
	val professionalAvatar: ProfessionalAvatar,
)
