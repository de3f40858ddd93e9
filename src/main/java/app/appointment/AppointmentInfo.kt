/*
 * Immutable snapshot of one appointment for display, pairing raw values such as dateTime and the
 * ids with preformatted date, time and remaining-time strings.
 */
package app.appointment

import android.net.Uri
import appointment.AppointmentDetails
import avatar.AvatarImage
import co.torravel.mivemex.patient.domain.AccountTier
import java.time.LocalDateTime

/**
 * confirming and canceling default to false, so copy() can flip them alone.
 */
data class AppointmentInfo(
	val appointmentId: Long,
	val videoConferenceUrl: Uri?,
	val dateTime: LocalDateTime,
	val workplace: String?,
	val confirmed: Boolean,
	val canceled: Boolean,
	val b2b2cSubscriptionStatus: AccountTier?,
	val changeAppointmentStatusEnabled: Boolean,
	val paymentRequest: AppointmentDetails?,
	val conversationsEnable: Boolean,
	val confirming: Boolean = false,
	val canceling: Boolean = false,
	val dateTimeRemaining: String,
	val date: String,
	val time: String,
	val professionalName: String,
	val professionalAvatar: AvatarImage,
)
