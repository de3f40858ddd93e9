package waterintake.notification

import android.app.Notification
import app.functional2.IoFunction
import app.tasks2.BackgroundTask
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver

class WaterIntakeNotificationMapper(
    private val receiver: CreateWaterIntakeNotificationReceiver,
) : IoFunction<Notification, TaskWrapper<Unit>> {

    /**
     * Each call wraps the notification in a new BackgroundTask, passing 3 unchanged.
     */
    override fun apply(notification: Notification) = TaskWrapper(
        BackgroundTask(3, receiver, notification)
    )
}
