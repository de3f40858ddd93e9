package app.revoked.domain

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import co.torravel.mivemex.revoked.data.exception.SubscriptionSyncException
import co.torravel.mivemex.revoked.data.network.GympassSubscriptionService
import co.torravel.mivemex.revoked.data.network.SubscriptionSyncUnprocessableEntityResponse
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Asks the server to sync the patient's subscription at their partner, by the patient's member id
 * there (the revoked-access screen's sync action). The server decides: a refusal (422) comes back
 * as SubscriptionSyncException with the server's message, which the screen shows; a patient with no
 * member id at a partner has nothing to sync. Other failures are rethrown as they came.
 */
class SyncGympassSubscriptionUseCase(
    private val service: GympassSubscriptionService,
    private val patientRepository: PatientDataSource,
    private val dispatchers: ServiceProvider,
) {
    suspend operator fun invoke(): Unit = withContext(dispatchers.primary) {
        val partnerExternalId = patientRepository.fetchPatient().awaitSingleOrNull()?.partnerExternalId
            ?: throw SubscriptionSyncException(null, null)
        try {
            service.subscriptionSync(partnerExternalId).await()
        } catch (e: RetrofitException) {
            if (!e.isUnprocessableEntity()) throw e
            val response = Gson().fromJson(
                e.response.errorBody()!!.string(),
                SubscriptionSyncUnprocessableEntityResponse::class.java
            )
            throw SubscriptionSyncException(response.data.error, e)
        }
    }
}
