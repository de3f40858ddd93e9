/*
 * Posts a goal-reached notification for the current recurring challenge and then records a sent
 * event. The challenge is fetched first; kind picks one of three message templates at random, and
 * each template is filled with the challenge's recurringName. Tapping the notification opens the
 * dashboard on the challenges screen through a task-stack pending intent. That intent carries the
 * kind's notification type and the current time, and the same type goes to the analytics tracker
 * after notify.
 */
package challenge.usecase

import analytics.events2.NotificationEvent
import analytics.events2.putNotificationTypeExtras
import android.app.PendingIntent
import app.android.PendingIntents
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import challenge.usecase.BuildAndTriggerChallengeGoalReachedNotificationUseCase.GoalReachedNotificationKind
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import android.media.RingtoneManager
import java.time.LocalTime

internal class GoalReachedNotificationAction(
    private val useCase: BuildAndTriggerChallengeGoalReachedNotificationUseCase,
    private val kind: GoalReachedNotificationKind
) {
    suspend operator fun invoke() {
        // Returning here skips both the notification and the analytics event.
        val recurringChallenge = useCase.mealPlanManager.getCurrentRecurringChallenge() ?: return
        val text = when (kind) {
            GoalReachedNotificationKind.WEEKLY_RECURRING -> {
                useCase.context.getString(
                    listOf(
                        R.string.weekly_recurring_challenge_goal_reached_notification_text_1,
                        R.string.weekly_recurring_challenge_goal_reached_notification_text_2,
                        R.string.weekly_recurring_challenge_goal_reached_notification_text_3
                    ).random(),
                    recurringChallenge.recurringName
                )
            }

            GoalReachedNotificationKind.EVENT -> {
                useCase.context.getString(
                    listOf(
                        R.string.event_challenge_goal_reached_notification_text_1,
                        R.string.event_challenge_goal_reached_notification_text_2,
                        R.string.event_challenge_goal_reached_notification_text_3
                    ).random(),
                    recurringChallenge.recurringName
                )
            }
        }
        // On Android 8 and later, a notification is only shown if a channel with this id has been
        // registered.
        val notificationChannelId = "challenges_notifications"

        val builder = NotificationCompat.Builder(useCase.context, notificationChannelId)

        val resultIntentActivity = PatientDashboardActivity
            .newIntent(
                useCase.context,
                PatientScreen.CHALLENGES,
                fromNotification = false,
                shouldOpenSuggestedChallenges = false
            )
        val type = kind.notificationType
        val resultIntent = resultIntentActivity.putNotificationTypeExtras(type, LocalTime.now())

        // Every call passes the same request code and FLAG_UPDATE_CURRENT, whichever kind is
        // posted.
        val resultPendingIntent = PendingIntents.getPendingIntentFlagged(
            202302222,
            TaskStackBuilder
                .create(useCase.context)
                .apply {
                    addNextIntent(resultIntent)
                },
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        builder.setContentIntent(resultPendingIntent)
        val title = useCase.context.getString(R.string.challenge_goal_reached_notification_title)

        with(builder) {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_notification_small)
            color = ContextCompat.getColor(useCase.context, R.color.medium_primary)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setStyle(NotificationCompat.BigTextStyle())
            // The notification is dismissed when the user taps it.
            setAutoCancel(true)
        }
        val notification = builder.build()

        // Every call, for either kind, posts with this same tag and id.
        useCase.notifier.notify(
            tag = "goal_reached_notification",
            id = 202302221,
            notification = notification
        )

        // Analytics
        val analyticsEvent = NotificationEvent.NotificationSent(
            notificationType = type
        )
        // This is tracked only after notify has returned, and it uses the same type that was put
        // into the intent extras.
        useCase.analyticsTracker.track(analyticsEvent)
    }
}
