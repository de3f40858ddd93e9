/*
 * Receives push messages and token refreshes. Each message with a non-empty data map is handled in
 * its own coroutine, which resolves a type and routes the message to one handler from the use case
 * group. A new token is handed to the scheduler as background work. Every handler coroutine shares
 * one supervisor job, which onDestroy cancels.
 */
package co.torravel.mivemex.firebase.service

import co.torravel.mivemex.util.restclient.response.RestElement
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.firebase.domain.FirebaseUseCases
import app.firebase.domain.HandleChallengeRemoteMessageJob
import app.firebase.domain.handleTeldeTecRemoteMessage
import firebase.InjectingMessagingService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.scheduling.SyncScheduler

class FirebaseCloudMessagingService : InjectingMessagingService() {

    /**
     * Lateinit, so it must be assigned before onNewToken runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workerBuilderManager: SyncScheduler

    /**
     * Must be assigned before a message with data arrives, because the launched coroutine reads
     * it.
     */
    lateinit var handleRemoteMessageDataUseCase: FirebaseUseCases

    /**
     * Parent of every handler coroutine; as a SupervisorJob, one failed handler does not cancel
     * this job or the other handlers.
     */
    private val scope: Job = SupervisorJob()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isEmpty()) return
        // Each message gets a fresh scope over the shared job; failures are logged by the handler
        // instead of escaping launch.
        CoroutineScope(scope)
            .launch(FirebaseCloudMessagingExceptionHandler(CoroutineExceptionHandler.Key)) {
                with(handleRemoteMessageDataUseCase) {
                    // Falls back to the type inside the JSON "data" payload
                    val type =
                        remoteMessage.data["type"]
                            ?: remoteMessage.data["data"]
                                ?.let { Gson().fromJson<RestElement<*, *>>(it.reader(), object : TypeToken<RestElement<*, *>>() {}.type) }
                            ?.type
                            ?: return@launch
                    // The type is resolved first, but a message is still dropped when no account
                    // is stored.
                    if (accountManager.findAccount() == null) return@launch
                    // Routes on the resolved type, for example "campaign" goes to campaignUseCase;
                    // the three generic types share one handler, and unknown types are ignored.
                    when (type) {
                        "professional_review" -> patientFcmSyncUseCase.handleTeldeTecRemoteMessage(remoteMessage)

                        "mailboxer_messages" -> mailBoxerMessageUseCase.invoke(remoteMessage)

                        "challenges" -> HandleChallengeRemoteMessageJob(remoteMessage, challengeHandlerDeps).invoke()

                        "generic_notification",
                        "generic_two_notifications_action",
                        "generic_one_notification_action",
                        -> genericMessageUseCase.invoke(remoteMessage)

                        "campaign" -> campaignUseCase.invoke(remoteMessage)

                        "appointment_request_expired_by_lack_of_account_confirmation" -> expiredAccountConfirmationUseCase.invoke(remoteMessage)

                        else -> return@launch
                    }
                }
            }
    }

    /**
     * Only enqueues the sync work; the token is not sent within this call.
     */
    override fun onNewToken(token: String) {
        (workerBuilderManager as SyncScheduler).syncFirebaseMessagingToken(token).enqueue()
    }

    override fun onDestroy() {
        // Cancelling the job before teardown stops any handler still running for this service.
        scope.cancel()
        super.onDestroy()
    }
}
