package notification

import android.app.Notification
import app.message.model.Message
import co.torravel.mivemex.message.worker.CreateMessageNotificationWorker
import conversation.ConversationEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the message's notification for a patient (true) or a professional (false), with the
 * stored professional's avatar as its large icon.
 */
class RoleBasedNotificationMapper(
    private val worker: CreateMessageNotificationWorker,
    private val message: Message,
    private val conversation: ConversationEntity,
    private val title: String?,
    private val body: String?
) : Function<Boolean, Single<Notification>> {
    override fun apply(isPatient: Boolean): Single<Notification> =
        worker.getProfessionalNotificationAvatarUseCase.createSyncObservable()
            .toSingle()
            .map { avatar -> worker.buildNotification(isPatient, message, conversation, title, body, avatar) }
}
