/*
 * Builds and posts a notification for one received message as an RxJava background job. createWork
 * reads the message id, title and body from inputData and runs the account and permission checks
 * in showNotification. It then loads the message and its conversation, and hands them to
 * RoleBasedNotificationMapper and NotificationPoster. Those helpers receive this worker, which
 * exposes members such as buildNotification and conversationManager. One onErrorResumeNext turns
 * known failures into a WorkManager Result, and ErrorReportingMapper gets the rest.
 */
package co.torravel.mivemex.message.worker

import account.MivemexAccountManager
import analytics.events2.putNotificationTypeExtras
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.torravel.mivemex.R
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.exceptions.InvalidAccountException
import co.torravel.mivemex.exceptions.NotificationsDisabledException
import conversation.ConversationEntity
import app.conversation2.ConversationRepository
import errors.mapping.ErrorReportingMapper
import app.android.PendingIntents
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalTime
import java.util.Optional
import logging.AppLogger
import messages.MessageDaoHolder
import app.message.model.Message
import notification.AccountValidityMapper
import notification.BooleanIdentityPredicate
import notification.BooleanOrCombiner
import notification.NotificationPoster
import notification.NotificationsEnabledCheck
import notification.ProfessionalCheckPipeline
import notification.RoleBasedNotificationMapper
import notifications.CanCreateNotificationsUseCase
import app.account.UserAccount
import app.message.NotificationsEnabledUseCase
import app.sync.SyncRepository

class CreateMessageNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val notificationManager: NotificationManagerCompat,
    val canCreateNotificationsUseCase: CanCreateNotificationsUseCase,
    val areMessageNotificationsEnabled: NotificationsEnabledUseCase,
    accountManager: MivemexAccountManager,
    val getProfessionalNotificationAvatarUseCase: SyncRepository,
    val messageManager: MessageDaoHolder,
    val conversationManager: ConversationRepository
) : RxWorker(appContext, workerParams) {

    /**
     * Extends RuntimeException so it can travel down the Rx error channel; createWork maps both
     * cases to Result.failure, so WorkManager does not retry them.
     */
    sealed class Error : RuntimeException() {
        object MessageNotFound : Error()
        object ConversationNotFound : Error()
    }

    /**
     * True only for a present account that is professional, via SoundsEnabledMapper.
     */
    val notificationsEnabledState: Single<Boolean> =
        accountManager.accountUpdates()
            .map(SoundsEnabledMapper)

    /**
     * True only for a present account with a patient id; it is subscribed in showNotification and
     * again for each message below.
     */
    val messageNotificationsEnabledState: Single<Boolean> =
        accountManager.accountUpdates()
            .map(NotificationsEnabledMapper)

    override fun createWork(): Single<Result> {
        // title and body may be null; buildNotification falls back to the conversation subject and
        // the message body.
        val messageRemoteId = inputData.getString("param_message_remote_id")
        val title = inputData.getString("param_title")
        val body = inputData.getString("param_body")

        // Only the message id is required; without it the job fails before any account check runs.
        if (messageRemoteId == null) {
            logMessage("Invalid params")
            return Single.just(Result.failure())
        }

        // The two account flags are zipped and turned into a Completable by AccountValidityMapper,
        // and only after that completes does canCreate run. A false from canCreate is filtered
        // out, so the Maybe is empty and defaultIfEmpty passes false to NotificationsEnabledCheck.
        val showNotification = Single.zip(
            notificationsEnabledState,
            messageNotificationsEnabledState,
            BooleanOrCombiner
        )
            .flatMapCompletable(AccountValidityMapper)
            .andThen(
                canCreateNotificationsUseCase.canCreate()
                    .filter(BooleanIdentityPredicate)
                    .flatMap(ProfessionalCheckPipeline(this))
                    .defaultIfEmpty(false)
                    .flatMapCompletable(NotificationsEnabledCheck)
            )

        // A missing message becomes Error.MessageNotFound rather than an empty result, so the
        // conversation lookup only sees real messages.
        val messageWithConversation = messageManager.getMessage(messageRemoteId)
            .switchIfEmpty(Single.error(Error.MessageNotFound))
            .flatMap(MessageToConversationMapper(this))

        // andThen subscribes to the message lookup only after showNotification completes.
        return showNotification.andThen(messageWithConversation)
            .flatMapCompletable { (message, conversation) ->
                messageNotificationsEnabledState
                    .flatMap(
                        RoleBasedNotificationMapper(
                            this,
                            message,
                            conversation,
                            title,
                            body
                        )
                    )
                    .flatMapCompletable(NotificationPoster(this, message))
            }
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext { error ->
                when (error) {
                    is Error -> {
                        error.message?.let { logMessage(it) }
                        Single.just(Result.failure())
                    }

                    is NotificationsDisabledException -> {
                        // Disabled notifications count as success, so the job ends with no retry
                        // and no error report.
                        logMessage("Message notifications disabled")
                        Single.just(Result.success())
                    }

                    is InvalidAccountException -> {
                        error.message?.let { logMessage(it) }
                        Single.just(Result.failure())
                    }

                    else -> {
                        // Unmatched errors are re-emitted so that the trailing
                        // ErrorReportingMapper handles them.
                        Single.error(error)
                    }
                }
            }.onErrorResumeNext(ErrorReportingMapper)
    }

    /**
     * Builds the notification but does not post it; isPatient chooses which conversation screen
     * the tap opens.
     */
    fun buildNotification(
        isPatient: Boolean,
        message: Message,
        conversation: ConversationEntity,
        title: String?,
        body: String?,
        largeIcon: Bitmap,
    ): Notification {
        return applicationContext.run {
            NotificationCompat.Builder(this, "messages_notifications").apply {
                setColor(ContextCompat.getColor(this@run, R.color.notification_icon_color))
                // Both branches use message.uid.hashCode() as the request code, so each message
                // gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when a code
                // repeats, and FLAG_ONE_SHOT lets the intent fire only once. NEW_TASK with
                // CLEAR_TASK opens the screen in a fresh task.
                setContentIntent(
                    if (isPatient) {
                        // Only the patient intent carries notification type extras, stamped with
                        // the current local time.
                        val id = message.activityKey
                        PendingIntents.getActivityFlagged(
                            this@run,
                            message.uid.hashCode(),
                            Intent(
                                this@run,
                                PatientConversationActivity::class.java
                            ).putExtra("param_from_notification_click", true)
                                .putExtra("parcelable.conversation.id", id)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putNotificationTypeExtras("open_conversation", LocalTime.now()),
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )!!
                    } else {
                        PendingIntents.getActivityFlagged(
                            this@run,
                            message.uid.hashCode(),
                            Intent(
                                this@run,
                                ProfessionalConversationActivity::class.java
                            ).putExtra("param_from_notification_click", true)
                                .putExtra("parcelable.conversation.id", message.activityKey)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )!!
                    }
                )

                // The expanded text always shows the message body or the generic text, even when
                // body overrides the collapsed text. For example, body "See reply" with message
                // body "Hello" shows "See reply" collapsed and "Hello" expanded.
                val bodyText = getBodyText(message, this@run)
                setStyle(NotificationCompat.BigTextStyle().bigText(bodyText))
                setSmallIcon(R.drawable.ic_notification)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                // Notifications of one conversation share a group key built from activityKey.
                setGroup("group.conversation" + message.activityKey)
                setAutoCancel(true)
                setLargeIcon(largeIcon)
                // A title of "  " fails takeIf and gives null, so conversation.subject is used
                // instead.
                setContentTitle(title.takeIf { it.isNullOrBlank().not() } ?: conversation.subject)
                setContentText(body.takeIf { it.isNullOrBlank().not() } ?: getBodyText(
                    message,
                    this@run
                ))
            }.build()
        }
    }

    // Falls back to a generic text when the message has no body
    private fun getBodyText(
        message: Message,
        context: Context,
    ): String {
        // A whitespace-only body such as "  " is treated the same as null.
        return message.body?.takeUnless { it.isBlank() }
            ?: context.getString(R.string.notifications_message_received)
    }

    /**
     * orElse(null) with == true maps an empty Optional to false instead of throwing.
     */
    object NotificationsEnabledMapper : Function<Optional<UserAccount>, Boolean> {
        override fun apply(account: Optional<UserAccount>) =
            account.orElse(null)?.hasPatientId() == true
    }

    object SoundsEnabledMapper : Function<Optional<UserAccount>, Boolean> {
        override fun apply(account: Optional<UserAccount>) =
            account.orElse(null)?.isProfessional == true
    }

    companion object {
        fun logMessage(msg: String) {
            AppLogger.getInstance().log("CreateMessageNotificationWorker: $msg")
        }
    }
}
