package app.tasks2

import appointment.notification.AppointmentNotificationSetting
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the appointment notification settings that the server pushes.
 */
interface AppointmentNotificationSettingManager {
    /** Saves the settings, replacing stored rows with the same ids. */
    fun saveAll(settings: List<AppointmentNotificationSetting>): Completable
}
