/*
 * Runs as background work that posts one campaign notification from its input data. It first asks
 * CanCreateNotificationsUseCase and fails the work when the answer is no. A tap opens the CTA URL
 * as an ACTION_VIEW intent, or the patient dashboard's home screen when no URL is given. The
 * notification is posted under the alias as tag with a fixed id, so a newer campaign with the same
 * alias replaces the shown one, while different aliases show side by side.
 */
package co.torravel.mivemex.campaign.worker

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.android.PendingIntents
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import kotlinx.coroutines.rx3.await
import notifications.CanCreateNotificationsUseCase

/**
 * Shows a campaign that a push message announced: its title and body, and a tap that opens its
 * link (the dashboard when it has none). One notification per campaign alias.
 */
class CreateCampaignNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val notificationManager: NotificationManagerCompat,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase,
) : CoroutineWorker(appContext, params) {

    /**
     * Lint's missing-permission warning for notify is silenced; the only gate before posting in
     * this method is the use case's answer.
     */
    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        // await suspends until the use case answers; a failure result ends this work without a
        // retry.
        if (!canCreateNotificationsUseCase.canCreate().await()) return Result.failure()
        val ctaUrl = inputData.getString(PARAM_CTA_URL)
        val intent = if (ctaUrl != null) {
            // Uri.parse does not validate, so any string given as the CTA becomes the intent's
            // data.
            Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl))
        } else {
            PatientDashboardActivity.newIntent(applicationContext, PatientScreen.HOME, false, true)
        }
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_CAMPAIGN)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(inputData.getString(PARAM_TITLE))
            .setContentText(inputData.getString(PARAM_BODY))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(applicationContext, R.color.notification_icon_color))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(PendingIntents.getActivityFlagged(applicationContext, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        // When no alias is given the tag is null, so alias-less campaigns share the bare id and
        // each replaces the last.
        notificationManager.notify(inputData.getString(PARAM_ALIAS), NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_BODY = "param_body"
        const val PARAM_CTA_URL = "param_cta_url"
        const val PARAM_ALIAS = "param_alias"
        const val CHANNEL_CAMPAIGN = "campaign_notifications"
        /**
         * The same value serves as the notification id and as the pending intent's request code
         * for every campaign.
         */
        private const val NOTIFICATION_ID = 2024100
    }
}
