/*
 * Registers every channel the app posts to in one call. Six channels come from the feature
 * notification helpers, each given its localized description, and four are built here from a fixed
 * id and a string resource at default importance. The ids passed to channel must match the ids
 * used when posting. A renamed id creates a new channel and leaves the old one registered on the
 * device.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notifications.AppointmentNotifications
import app.notifications.CampaignNotifications
import app.notifications.ChallengeNotifications
import app.notifications.HydrationNotifications
import app.notifications.MealPlanNotifications
import app.notifications.MiscellaneousNotifications
import co.torravel.mivemex.R

/**
 * The app's notification channels, under the ids that its notifications are posted to. From API 26
 * on a notification whose channel does not exist is not shown, so they are created at start
 * (SplashViewModel); creating an existing channel again only updates its name.
 */
class NotificationManager(private val context: Context) {

    fun createAll() {
        // The whole list is built first and handed over in one call. Below API 26
        // NotificationManagerCompat ignores channels, so older devices see no effect.
        NotificationManagerCompat.from(context).createNotificationChannels(
            listOf(
                AppointmentNotifications.createAppointmentsChannel(context.getString(R.string.appointments_notifications_channel_description)),
                CampaignNotifications.createCampaignChannel(context.getString(R.string.campaign_notifications_channel_description)),
                ChallengeNotifications.createChallengesChannel(context.getString(R.string.challenges)),
                HydrationNotifications.createWaterIntakeChannel(context.getString(R.string.water_notifications_channel_description)),
                MealPlanNotifications.createMealPlanChannel(context.getString(R.string.meal_plan_notifications_channel_description)),
                MiscellaneousNotifications.createMiscellaneousChannel(context.getString(R.string.miscellaneous)),
                channel("food_diary_notifications", R.string.food_diary_notifications_channel_description),
                channel("messages_notifications", R.string.messages_notifications_channel_description),
                channel("measurements_notifications", R.string.measurements_notifications_channel_description),
                channel("physical_activity_notifications", R.string.physical_activity_notifications_channel_description),
            )
        )
    }

    /**
     * name is a string resource id that is resolved when the channel is created, so the visible
     * channel name follows the locale current at that moment.
     */
    private fun channel(id: String, name: Int) = NotificationChannel(id, context.getString(name), IMPORTANCE_DEFAULT)
}
