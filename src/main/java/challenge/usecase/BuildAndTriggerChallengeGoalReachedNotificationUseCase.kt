/*
 * Builds an intent to the dashboard's challenges screen, tagged with the kind's notification type
 * and the current local time, and wraps it in a pending intent. It then builds and posts the
 * notification and records a sent event. The enum supplies both the type string and the three text
 * templates for each kind. The tag, the notification id and the request code are fixed, so every
 * call lands on the same slot.
 */
package challenge.usecase

import analytics.events2.AnalyticsTracker
import analytics.events2.NotificationEvent
import analytics.events2.putNotificationTypeExtras
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.android.PendingIntents
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import java.time.LocalTime

/**
 * Posts the congratulation for a reached weekly or daily challenge goal on the challenges channel
 * and tracks it as sent. Tapping it opens the challenges screen.
 */
class BuildAndTriggerChallengeGoalReachedNotificationUseCase(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Each kind's type string is used twice: in the intent extras and in the tracked event.
     */
    enum class GoalReachedNotificationKind(val notificationType: String, val templates: List<Int>) {
        WEEKLY(
            "challenge_weekly_goal_reached",
            listOf(
                R.string.congratulations_weekly_goal_reached_template_1,
                R.string.congratulations_weekly_goal_reached_template_2,
                R.string.congratulations_weekly_goal_reached_template_3
            )
        ),
        DAILY(
            "challenge_daily_goal_reached",
            listOf(
                R.string.congratulations_daily_goal_reached_template_1,
                R.string.congratulations_daily_goal_reached_template_2,
                R.string.congratulations_daily_goal_reached_template_3
            )
        )
    }

    /** Each call picks one of the kind's three texts at random; the fixed id replaces the last one. */
    @android.annotation.SuppressLint("MissingPermission")
    operator fun invoke(kind: GoalReachedNotificationKind) {
        // Both flags are passed as false, and the extras carry the kind's type and the time of
        // this call.
        val intent = PatientDashboardActivity
            .newIntent(context, PatientScreen.CHALLENGES, showNewFragment = false, isNotificationVisible = false)
            .putNotificationTypeExtras(kind.notificationType, LocalTime.now())
        // BigTextStyle lets the picked template expand past one line, and auto-cancel removes the
        // notification once it is tapped. The pending intent's request code is fixed and
        // FLAG_UPDATE_CURRENT is passed, so under the platform's rules a newer call's extras
        // replace those held for an earlier one.
        val notification = NotificationCompat.Builder(context, "challenges_notifications")
            .setContentTitle(context.getString(R.string.challenges))
            .setContentText(context.getString(kind.templates.random()))
            .setStyle(NotificationCompat.BigTextStyle())
            .setSmallIcon(R.drawable.ic_mivemex_notification)
            .setColor(ContextCompat.getColor(context, R.color.indigo))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(
                PendingIntents.getActivityFlagged(context, 202302222, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .setAutoCancel(true)
            .build()
        // Both kinds share this tag and id, so a daily notification replaces a weekly one still
        // showing, and the reverse.
        notificationManager.notify("goal_reached_notification", 202302221, notification)
        // Tracked right after notify, with the same type string as the intent extras.
        analyticsTracker.track(NotificationEvent.NotificationSent(type = kind.notificationType))
    }
}
