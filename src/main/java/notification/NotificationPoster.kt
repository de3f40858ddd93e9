package notification

import android.annotation.SuppressLint
import android.app.Notification
import app.message.model.Message
import co.torravel.mivemex.message.worker.CreateMessageNotificationWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Shows the notification under the message's own id (the id its tap intent also uses). */
class NotificationPoster(
    private val worker: CreateMessageNotificationWorker,
    private val message: Message
) : Function<Notification, Completable> {
    // The worker posts only after canCreateNotificationsUseCase said notifications may be shown.
    @SuppressLint("MissingPermission")
    override fun apply(notification: Notification): Completable =
        Completable.fromAction { worker.notificationManager.notify(message.uid.hashCode(), notification) }
}
