package app.family.usecase

import app.di2.ServiceProvider
import app.family.model.NotificationType
import app.preferences.PreferencesStore
import app.preferences.edit
import kotlinx.coroutines.withContext

/**
 * Records that the family reminder of a type has been shown, so that it is not scheduled again
 * (read by [IsMivemexCareFamilyNotificationShowedUseCase]).
 */
class MarkMivemexCareFamilyNotificationAsShowedUseCase(
    private val preferences: PreferencesStore,
    private val dispatchers: ServiceProvider,
) {
    suspend operator fun invoke(type: NotificationType) = withContext(dispatchers.primary) {
        preferences.edit {
            putBoolean(familyNotificationShowedKey(type), true)
        }
    }
}

internal fun familyNotificationShowedKey(type: NotificationType) = "key_family_notification_showed_${type.code}"
