/*
 * Turns a data-only FCM message into one notification for the signed-in patient on the
 * miscellaneous channel. `invoke` checks the recipient first, then parses the JSON in the "data"
 * key, then asks `CanCreateNotificationsUseCase` whether posting is allowed. Only then does it
 * build the notification. It can have an optional tap target and up to two action buttons.
 * `createIntent` builds each of them as a `PatientDashboardActivity` intent from the action's
 * link. Every notification is posted under the same tag and id, so a newer generic message
 * replaces the one already shown.
 */
package co.torravel.mivemex.firebase.domain

import account.domain.GetCurrentPatientId
import analytics.events2.putNotificationClickExtras
import analytics.events2.putNotificationTypeExtras
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.android.PendingIntents
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx3.await
import notification2.FcmGenericNotificationResponse
import notification2.FcmGenericNotificationResponse.Action
import notification2.FcmRecipientResponse
import notifications.CanCreateNotificationsUseCase
import util.JsonUtils
import java.io.StringReader

class HandleGenericMessageUseCase(
        private val getCurrentPatientId: GetCurrentPatientId,
        private val context: Context,
        private val dispatchers: CanCreateNotificationsUseCase,
        private val notificationManager: NotificationManagerCompat,
) {
    @SuppressLint("MissingPermission")
    suspend operator fun invoke(message: RemoteMessage) {
        // The recipient check runs before any parsing, so messages addressed to another account
        // are dropped without reading their payload.
        if (!validPatientRecipient(message)) return

        // A missing "data" key gives null. A Gson exception is caught by `runCatching` and also
        // becomes null. Either way the message is dropped without a notification.
        val payload = message.data["data"]
                ?.let {
                    runCatching {
                        Gson().fromJson<FcmGenericNotificationResponse>(StringReader(it), GenericMessageTypeToken().type)
                    }.getOrNull()
                } ?: return

        // `canCreate()` returns an Rx source that `await` suspends on. When it yields false,
        // nothing is posted.
        if (dispatchers.canCreate().await()) {
            // This destructuring is positional through the component functions of
            // `FcmGenericNotificationResponse`. Reordering that type's properties would silently
            // change which value lands in `title`, `body`, `area`, `first` and `second`.
            val (title, body, area, first, second) = payload

            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_MISC)
                    .apply {
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        setContentTitle(title)
                        setContentText(body)
                        setSmallIcon(R.drawable.ic_stat_notification_icon)
                        setColor(ContextCompat.getColor(context, R.color.orange))
                        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        setAutoCancel(true)
                        // Without an `area`, the notification has no tap target and only
                        // auto-cancels. `FLAG_ONE_SHOT` lets this tap intent fire only once.
                        if (area != null) {
                            // Each PendingIntent uses its own request code. The three intents all
                            // target the same activity and differ only in extras, so with a shared
                            // code `FLAG_UPDATE_CURRENT` would make them overwrite one another.
                            val pendingIntent = PendingIntents.getActivityFlagged(
                                    context,
                                    PATIENT_GENERIC_MISC_REQUEST_CODE,
                                    createIntent(area, false),
                                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            setContentIntent(pendingIntent)
                        }
                        if (first != null) {
                            val pendingIntent = PendingIntents.getActivityFlagged(
                                    context,
                                    PATIENT_GENERIC_MISC_FIRST_ACTION_CODE,
                                    createIntent(first, true),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            addAction(
                                    R.drawable.openinbrowser,
                                    first.text,
                                    pendingIntent
                            )
                        }
                        if (second != null) {
                            val pendingIntent = PendingIntents.getActivityFlagged(
                                    context,
                                    PATIENT_GENERIC_MISC_SECOND_ACTION_CODE,
                                    createIntent(second, true),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            addAction(
                                    R.drawable.ic_notification_empty_16dp,
                                    second.text,
                                    pendingIntent
                            )
                        }
                    }
                    .build()
            // The fixed tag and id pair means each new generic message replaces the previous one
            // instead of stacking.
            notificationManager.notify(NOTIFICATION_TAG_GENERIC, NOTIFICATION_GENERIC_ID, notification)
        }
    }

    fun createIntent(action: Action, hasUserInteracted: Boolean): Intent {
        val uri = Uri.parse(action.link)
        val screenConst = uri.host?.trim()?.lowercase()?.let {
            PatientScreen.fromName(it)
        } ?: PatientScreen.HOME
        val type = uri.getQueryParameter("type")

        return PatientDashboardActivity.newIntent(
                context,
                NOTIFICATION_GENERIC_ID,
                NOTIFICATION_TAG_GENERIC,
                screenConst,
                showNewFragment = true,
                isNotificationVisible = true
        ).apply {
            // When the link has no "type" query parameter, no analytics extras are added.
            if (type != null) {
                if (hasUserInteracted) putNotificationClickExtras(type, null) else putNotificationTypeExtras(type, null)
            }
        }
    }

    // The message is only shown when its recipient is the currently signed-in patient
    suspend fun validPatientRecipient(message: RemoteMessage): Boolean {
        val recipient = JsonUtils.parseOrNull(FcmRecipientResponse::class.java, message.data["recipient"])
        // With no signed-in patient the message is rejected. A missing or unparsable recipient
        // also gives false.
        val patientId = getCurrentPatientId() ?: return false
        return recipient != null && patientId == recipient.id
    }

    /**
     * This subclass captures the generic type argument so Gson can resolve
     * `FcmGenericNotificationResponse` at runtime.
     */
    class GenericMessageTypeToken : TypeToken<FcmGenericNotificationResponse>()

    private companion object {
        const val NOTIFICATION_CHANNEL_MISC = "miscellaneous_notifications"
        const val NOTIFICATION_TAG_GENERIC = "generic_notification"
        const val NOTIFICATION_GENERIC_ID = 1262024
        const val PATIENT_GENERIC_MISC_REQUEST_CODE = 1262024
        const val PATIENT_GENERIC_MISC_FIRST_ACTION_CODE = 1262025
        const val PATIENT_GENERIC_MISC_SECOND_ACTION_CODE = 1262026
    }
}
