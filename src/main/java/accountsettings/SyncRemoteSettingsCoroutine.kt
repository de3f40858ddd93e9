/*
 * Pushes locally held account settings to the server and returns the server's resulting settings,
 * mapped the same way as FetchRemoteSettingsCoroutine's result. Boolean flags and the meal offset
 * are copied as they are. Water start and end times are formatted with formatLocalTime, and the
 * water container and each unit are sent as their codes.
 */
package accountsettings

import kotlinx.coroutines.rx3.await
import app.dates.formatLocalTime
import app.settings.AccountSettings
import app.settings.AccountSettingsWithUpdatedAt
import app.settings.mapping.toAccountSettings
import co.torravel.mivemex.preference.data.network.SyncAccountSettingsRequest

/**
 * The account id and settings are fixed at construction, so each invoke sends that same snapshot.
 */
class SyncRemoteSettingsCoroutine(
    private val manager: AccountSettingsManagerImpl,
    private val accountId: Long,
    private val settings: AccountSettings
) {

    /**
     * The account id goes out as the request's patientId. The awaited response's data, not the
     * request, decides the returned settings.
     */
    suspend operator fun invoke(): AccountSettingsWithUpdatedAt {
        // Unset times, container and units are passed as null.
        return manager.service.syncAccountSettings(
            patientId = accountId,
            request = SyncAccountSettingsRequest(
                appNotificationsEnabled = settings.appNotificationsEnabled,
                challengeNotificationsEnabled = settings.challengeNotificationsEnabled,
                mealNotificationsEnabled = settings.mealNotificationsEnabled,
                mealNotificationsOffsetInMinutes = settings.mealNotificationsOffsetInMinutes,
                waterNotificationsEnabled = settings.waterNotificationsEnabled,
                waterIntakeNotificationsFollowsMealPlan = settings.waterIntakeNotificationsFollowsMealPlan,
                professionalMessageNotificationsEnabled = settings.professionalMessageNotificationsEnabled,
                waterNotificationsStartTime = settings.waterNotificationsStartTime?.let(::formatLocalTime),
                waterNotificationsEndTime = settings.waterNotificationsEndTime?.let(::formatLocalTime),
                defaultWaterContainerId = settings.defaultWaterContainer?.code,
                weightUnitId = settings.weightUnit?.code,
                lengthUnitId = settings.lengthUnit?.code,
                volumeUnitId = settings.volumeUnit?.code,
                energyUnitId = settings.energyUnit?.code,
                distanceUnitId = settings.distanceUnit?.code,
            )
        ).await()
            .data
            .toAccountSettings()
    }
}
