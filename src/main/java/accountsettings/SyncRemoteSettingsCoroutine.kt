package accountsettings

import Ci.b
import app.dates.formatLocalTime
import app.settings.AccountSettings
import app.settings.mapping.toAccountSettings
import co.torravel.mivemex.preference.data.network.SyncAccountSettingsRequest

class SyncRemoteSettingsCoroutine(
    private val manager: AccountSettingsManagerImpl,
    private val accountId: Long,
    private val settings: AccountSettings
) {

    /**
     * Returns settings mapped from the server response, not the settings object passed in.
     */
    suspend operator fun invoke(): AccountSettings {
        // Some request names differ from the model: waterIntakeNotificationsFollowsMealPlan is
        // sent as mivemexProRecommendationEnabled, lengthUnit as heightUnit. Unset times,
        // container and units are passed as null.
        return manager.service.syncAccountSettings(
            accountId = accountId,
            request = SyncAccountSettingsRequest(
                appNotificationsEnabled = settings.appNotificationsEnabled,
                challengesNotificationsEnabled = settings.challengeNotificationsEnabled,
                mealsNotificationsEnabled = settings.mealNotificationsEnabled,
                mealsNotificationsOffsetMin = settings.mealNotificationsOffsetInMinutes,
                waterNotificationsEnabled = settings.waterNotificationsEnabled,
                mivemexProRecommendationEnabled = settings.waterIntakeNotificationsFollowsMealPlan,
                patientMessagesNotificationsEnabled = settings.professionalMessageNotificationsEnabled,
                waterNotificationsStartTime = settings.waterNotificationsStartTime?.formatLocalTime(),
                waterNotificationsEndTime = settings.waterNotificationsEndTime?.formatLocalTime(),
                waterContainer = settings.defaultWaterContainer?.code,
                weightUnit = settings.weightUnit?.code,
                heightUnit = settings.lengthUnit?.code,
                volumeUnit = settings.volumeUnit?.code,
                energyUnit = settings.energyUnit?.code,
                distanceUnit = settings.distanceUnit?.code,
            )
        ).b()
            .data
            .toAccountSettings()
    }
}
