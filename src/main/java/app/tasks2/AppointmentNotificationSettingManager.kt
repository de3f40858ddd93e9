package app.tasks2

import appointment.notification.AppointmentNotificationSetting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Stores the appointment notification settings that the server pushes.
 */
interface AppointmentNotificationSettingManager {
    /** Saves the settings, replacing stored rows with the same ids. */
    fun saveAll(settings: List<AppointmentNotificationSetting>): Completable

    /** The stored setting with this id; completes empty when there is none. */
    fun loadById(id: Long): Maybe<AppointmentNotificationSetting>
}
