/*
 * Posts the finished reminder notification as the chain's final step.
 */
package co.torravel.mivemex.professionalappointment.receiver

import android.app.Notification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class NotificationPoster(
    private val receiver: CreateProfessionalAppointmentReminderNotificationReceiver,
    private val appointmentId: Long
) : Function<Notification, Completable> {
    /**
     * The tag and id together identify the notification, so a second reminder for the same
     * appointment replaces the first. For example, appointment 5 is posted with id 220418.
     */
    override fun apply(notification: Notification): Completable {
        // Notification id is derived from the appointment id
        receiver.notificationManager.notify(
            "professional_appointments",
            appointmentId.toInt() + 220413,
            notification
        )
        // Posting happens inside apply, and the returned Completable only signals that it is done.
        return Completable.complete()
    }
}
