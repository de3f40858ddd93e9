/*
 * Applies a challenge-notification toggle. It writes the value through the challenge manager, logs
 * an enable or disable event and puts the new value into the screen state, then starts a refresh.
 */
package app.consent4

import analytics.events.AppSettingEvent
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.setNotificationsEnable
import app.consent.model.GalbeTorUiState
import kotlinx.coroutines.flow.update

class SetChallengesEnabledCoroutine(private val viewModel: GalbeTorViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        setNotificationsEnable(viewModel.challengesRepository as ChallengeManagerImpl, enabled)
        viewModel.mivemexAnalytics.trackWithDefaults(
            if (enabled) AppSettingEvent(AppSettingEvent.Type.CHALLENGES_ENABLE_NOTIFICATIONS) else AppSettingEvent(AppSettingEvent.Type.CHALLENGES_DISABLE_NOTIFICATIONS)
        )
        viewModel._uiState.update { it.copy(challengeNotifications = GalbeTorUiState.PreferenceState.ChallengesNotifications(enabled)) }
        // refresh launches its own coroutine and returns at once. Its reload later overwrites
        // challengeNotifications with the value read back.
        viewModel.refresh()
    }
}
