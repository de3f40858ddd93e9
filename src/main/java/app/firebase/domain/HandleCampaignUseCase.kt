/*
 * Turns a campaign push message into scheduled notification work, for patient accounts only.
 * invoke first awaits the current account and stops unless it has a patient id. It then parses the
 * message's "data" JSON into a campaign element and passes its title, body, click action and alias
 * to the worker request builder, which it marks expedited. The work is enqueued as unique per
 * alias.
 */
package app.firebase.domain

import account.MivemexAccountManager
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.scheduling.SyncScheduler
import app.work.applyExpedited
import co.torravel.mivemex.campaign.network.FirebaseCampaignRestElement
import co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker
import com.google.firebase.messaging.RemoteMessage
import kotlin.jvm.optionals.getOrDefault
import kotlinx.coroutines.rx3.await
import util.fromJson

class HandleCampaignUseCase(
    private val accountManager: MivemexAccountManager,
    private val analytics: SyncScheduler,
    private val workManager: WorkManager,
) {
    suspend operator fun invoke(remoteMessage: RemoteMessage) {
        // An empty Optional, meaning there is no account, counts as not a patient, so the message
        // is dropped.
        val isPatient = accountManager.accountUpdates().await()
            .map { account -> account.hasPatientId() }
            .getOrDefault(false)
        if (!isPatient) return

        val firebaseCampaignRestElement = remoteMessage
            .data["data"]
            .fromJson<FirebaseCampaignRestElement>()

        // For alias "spring" the name is "CreateCampaignNotificationWorker/spring". With REPLACE,
        // a second message for the same alias cancels any pending job of that name and queues the
        // new one.
        val workName =
            "${CreateCampaignNotificationWorker::class.java.simpleName}/${firebaseCampaignRestElement.campaignResponse.alias}"
        val title = firebaseCampaignRestElement.campaignResponse.title
        val body = firebaseCampaignRestElement.campaignResponse.body
        val alias = firebaseCampaignRestElement.campaignResponse.alias
        val ctaUrl = firebaseCampaignRestElement.campaignResponse.clickAction
        val builder = analytics.oneTimeWorkRequestBuilder<CreateCampaignNotificationWorker>(
            title = title, body = body, ctaUrl = ctaUrl, alias = alias,
        ).apply { applyExpedited() }

        workManager.enqueueUniqueWork(
            workName, ExistingWorkPolicy.REPLACE, builder.build()
        )
    }
}
