/*
 * Records a notification content as shown. It reads the stored list, adds the item and writes the
 * whole list back under the same preferences key that the choose-professional content picker
 * reads.
 */
package app.notification

import app.inappupdate.CanRequestNewAppUpdateUseCase
import app.di2.ServiceProvider
import app.patientmenu.gender.NotificationContent
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

class MarkChooseProfessionalNotificationContentAsDisplayedUseCase(
    private val dependencies: CanRequestNewAppUpdateUseCase,
    private val preferences: PreferencesStore,
    private val dispatcherProvider: ServiceProvider
) {
    suspend operator fun invoke(notification: NotificationContent) {
        val showed = withContext(dependencies.dispatchers.primary) {
            dependencies.preferences
                .getStringList("showed_choose_professional_notification_content")
                .map { it.toInt() }
                .mapNotNull { NotificationContent.values().getOrNull(it) }
                .toSet()
        }

        // Building a set first means that marking an item already shown adds no duplicate. Each
        // entry is stored as the item's code in string form.
        val updatedValues = ArrayList(
            showed.toMutableSet()
                .apply { add(notification) }
                .map { it.code.toString() }
        )

        // The editor is applied only after the new list is fully built, replacing the stored list
        // in one write.
        withContext(dispatcherProvider.primary) {
            val editor = preferences.edit()
            editor.putStringList("showed_choose_professional_notification_content", updatedValues)
            editor.apply()
        }
    }
}
