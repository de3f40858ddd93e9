package waterintake.notification

import android.app.Notification
import io.reactivex.rxjava3.functions.Function
import app.tasks2.BackgroundTask
import io.reactivex.rxjava3.core.Completable
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver

class WaterIntakeNotificationMapper(
    private val receiver: CreateWaterIntakeNotificationReceiver,
) : Function<Notification, Completable> {

    /**
     * Each call wraps the notification in a new BackgroundTask and Completable, passing 3 unchanged.
     */
    override fun apply(notification: Notification): Completable = Completable.fromCallable(
        BackgroundTask(3, receiver, notification)
    )
}
