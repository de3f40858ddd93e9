/*
 * Routes mailboxer FCM messages addressed to the current user. The "data" JSON is parsed into a
 * `RestElement` and its message type picks one of three handlers. Feature-toggle codes go to the
 * permission handler. Status-update codes are dispatched to the activity handler. Every other type
 * goes to the conversation handler. The early returns make these branches mutually exclusive.
 */
package co.torravel.mivemex.firebase.domain

import account.domain.GetCurrentUserId
import app.firebase.domain.HandleMessageTypeConversationUseCase
import app.firebase.domain.HandleMessageTypePermissionUseCase
import app.firebase.domain.HandleMessageTypeWithDataUseCase
import co.torravel.mivemex.activitiy.network.LikeOnActivityPushNotificationPayload
import co.torravel.mivemex.enums.MessageType
import co.torravel.mivemex.message.network.MessageAttributes
import co.torravel.mivemex.message.network.MessageRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import notification2.FcmRecipientResponse
import util.JsonUtils
import java.io.StringReader

class HandleMailBoxerMessageUseCase(
        private val useCase: GetCurrentUserId,
        private val accountHandler: HandleMessageTypePermissionUseCase,
        private val activityHandler: HandleMessageTypeWithDataUseCase,
        private val defaultHandler: HandleMessageTypeConversationUseCase
) {
    suspend operator fun invoke(message: RemoteMessage) {
        if (!validRecipient(message)) return
        // When the "data" key is absent, `let` yields null.
        val data = message.data["data"]?.let {
            Gson().fromJson<RestElement<MessageAttributes, MessageRelationships>>(
                StringReader(it),
                MailBoxerMessageTypeToken().type
            )
        }
        val type = data!!.attributes.messageType
        // Messages without a message type are dropped.
        type ?: return

        // Feature-toggle codes are checked first. A code that is in both sets therefore goes only
        // to the permission handler.
        if (MessageType.featureToggleCodes.contains(type.code)) {
            accountHandler.handleMessageType(type)
            return
        }

        if (MessageType.statusUpdateCodes.contains(type.code)) {
            // The raw event data is read from the nested relationship. Most handlers receive it
            // unparsed.
            val eventData = data.relationships.messageType.data.attributes.data!!
            // Dispatch on the ordinal of the status update message type
            when (type.ordinal) {
                // Ordinals follow declaration order in `MessageType`, so adding or reordering enum
                // entries changes this routing.
                14 -> activityHandler.handleAppointmentNotificationsUpdated(eventData)
                17 -> activityHandler.handleAppointmentStatusUpdated(eventData)
                21 -> activityHandler.handlePaymentRequestStatusUpdate(eventData)
                26 -> {
                    // Only this case parses the event data into a typed payload before handing it
                    // over.
                    val payload = JsonUtils.parse(LikeOnActivityPushNotificationPayload::class.java, eventData)
                    activityHandler.handleActivityLikeNotificationPayloadHandling(payload)
                }
                else -> {}
            }
            // Status updates never reach the default handler, even when their ordinal matches no
            // case above.
            return
        }

        // The conversation handler receives the type, the parsed element and the original message.
        defaultHandler(type, data, message)
    }

    // The message is only handled when its recipient is the currently signed-in user
    suspend fun validRecipient(message: RemoteMessage): Boolean {
        val recipient = JsonUtils.parseOrNull(FcmRecipientResponse::class.java, message.data["recipient"])
        // With no signed-in user the message is rejected, and the same happens for a missing
        // recipient.
        val userId = useCase() ?: return false
        return recipient != null && userId == recipient.id
    }

    /**
     * This token preserves both generic arguments of `RestElement` for Gson.
     */
    class MailBoxerMessageTypeToken : TypeToken<RestElement<MessageAttributes, MessageRelationships>>()
}
