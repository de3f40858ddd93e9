package app.family.usecase

import app.di2.ServiceProvider
import app.family.model.NotificationType
import app.preferences.PreferencesStore

/** Whether the family reminder of a type has been shown already. */
class IsMivemexCareFamilyNotificationShowedUseCase(
    val preferences: PreferencesStore,
    val dispatchers: ServiceProvider,
) {
    operator fun invoke(type: NotificationType): Boolean =
        preferences.getBoolean(familyNotificationShowedKey(type), false)
}
