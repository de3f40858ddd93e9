package app.firebase.domain

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.scheduling.SyncScheduler
import co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker

/** The request of a campaign notification [W], with the campaign's texts, link and alias as its input. */
inline fun <reified W : ListenableWorker> SyncScheduler.oneTimeWorkRequestBuilder(
    title: String?,
    body: String?,
    ctaUrl: String?,
    alias: String?,
): OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(W::class.java).setInputData(
    workDataOf(
        CreateCampaignNotificationWorker.PARAM_TITLE to title,
        CreateCampaignNotificationWorker.PARAM_BODY to body,
        CreateCampaignNotificationWorker.PARAM_CTA_URL to ctaUrl,
        CreateCampaignNotificationWorker.PARAM_ALIAS to alias,
    )
)
