/*
 * Records that a weekly or daily challenge goal was reached and may post a notification. On
 * dispatchers.primary it writes the goal timestamp to preferences, sends a local broadcast, then
 * requests one notification if a goal was reached and notifications are allowed.
 */
package challenge.usecase

import app.preferences.edit
import android.content.Context
import app.database.DateTimeUtils
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import app.systemevents.BroadcastHelper
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.withContext

class NotifyChallengeGoalReachedUseCase @Inject internal constructor(
    private val analytics: PreferencesStore,
    private val notificationScheduler: BuildAndTriggerChallengeGoalReachedNotificationUseCase,
    private val progressStore: ChallengeNotificationsDependencies,
    private val context: Context,
    private val dispatchers: ServiceProviderImpl
) {

    suspend operator fun invoke(weeklyGoal: Boolean, dailyGoal: Boolean) = withContext(dispatchers.primary) {
        analytics.edit {
            // The timestamp is set only when a goal was reached, as ISO local date-time text (the form
            // that the dashboard's challenge-updates check reads); otherwise the key is written as
            // null, clearing any previous value.
            val analyticsValue =
                if (weeklyGoal || dailyGoal) DateTimeUtils.toIsoString(LocalDateTime.now()) else null
            putString("challenge_goal_reached_timestamp", analyticsValue)
        }
        // This is sent on every call, even when both flags are false and the key was just cleared,
        // so receivers learn of either change.
        BroadcastHelper.sendLocalBroadcast(
            context,
            1,
            "action_challenge_goal_reached_updated"
        )
        triggerChallengeGoalReachedNotification(weeklyGoal, dailyGoal)
    }

    private suspend fun triggerChallengeGoalReachedNotification(
        weekly: Boolean,
        daily: Boolean
    ) {
        // With no goal reached there is no notification, but the preference write and the
        // broadcast above have already happened.
        if (!daily && !weekly) {
            return
        }

        // A new check is built around progressStore on each call, and a false result ends the call
        // here.
        val canShowNotifications = CanShowChallengeNotificationsAction(progressStore)()

        if (!canShowNotifications) {
            return
        }

        // Weekly takes precedence: with both flags true only a WEEKLY notification is requested,
        // and only daily=true alone gives DAILY.
        notificationScheduler(
            if (weekly) {
                BuildAndTriggerChallengeGoalReachedNotificationUseCase.GoalReachedNotificationKind.WEEKLY
            } else {
                BuildAndTriggerChallengeGoalReachedNotificationUseCase.GoalReachedNotificationKind.DAILY
            }
        )
    }
}
