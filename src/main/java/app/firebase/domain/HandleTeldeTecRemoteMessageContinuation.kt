/*
 * Handles a TeldeTec push: parses the recipient from the data map, returns on a missing,
 * unparsable or invalid recipient, otherwise syncs the patient FCM and schedules the notification.
 */
package app.firebase.domain

import util.JsonUtils
import com.google.firebase.messaging.RemoteMessage
import notification2.FcmRecipientResponse

suspend fun PatientFcmSyncUseCase.handleTeldeTecRemoteMessage(message: RemoteMessage) {
    val recipient: FcmRecipientResponse = JsonUtils.parseOrNull(
        FcmRecipientResponse::class.java,
        message.data["recipient"],
    ) ?: return

    val hasValidFcmRecipient = recipientRepository.hasValidFcmRecipient(recipient)
    if (!hasValidFcmRecipient) return

    syncPatientFcm()

    workScheduler.scheduleCreateTeldeTecNotification()
}
