/*
 * Reacts to a challenge push message by checking that its "recipient" JSON names a valid FCM
 * recipient. When it does, the job stores the current local time as an ISO string in preferences,
 * then sends a local broadcast so that listeners learn challenge data changed. If the recipient
 * parses to null, or the check fails, nothing is written or sent.
 */
package app.firebase.domain

import app.database.DateTimeUtils
import app.systemevents.BroadcastHelper
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import notification2.FcmRecipientResponse
import util.fromJson

class HandleChallengeRemoteMessageJob(
    private val message: RemoteMessage,
    private val deps: ChallengeHandlerDeps,
) {
    suspend operator fun invoke() {
        val recipient = message.data["recipient"].fromJson<FcmRecipientResponse>() ?: return

        val hasValidRecipient = deps.repository.hasValidFcmRecipient(recipient)

        if (hasValidRecipient) {
            // Set flag indicating that challenges data has been updated
            withContext(deps.flowProvider.primary) {
                // The timestamp is written inside the provider's primary context, and the
                // broadcast goes out only after that block returns.
                val editor = deps.preferences.edit()
                editor.putString(
                    "challenges_remote_updated_timestamp",
                    DateTimeUtils.toIsoString(LocalDateTime.now())
                )
                editor.apply()
            }

            // Send broadcast
            BroadcastHelper.sendLocalBroadcast(
                deps.context,
                1,
                "action_challenges_remote_updated"
            )
        }
    }
}
