/*
 * Joins the current patient to a community challenge and returns a fresh copy of it. On
 * dispatchers.primary it reads the patient, joins with the patient's recordId, reloads the
 * challenge, and inserts it as a recurring or event entity before returning it.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.joinCommunityChallenge
import app.di2.ServiceProviderImpl
import app.notification.GetMivemexCarePatientUseCase
import challenge.CommunityChallenge
import challenge.EventCommunityChallenge
import challenge.RecurringCommunityChallenge
import challenge.mapping.toEventChallengeEntity
import challenge.mapping.toRecurringChallengeEntity
import javax.inject.Inject
import kotlinx.coroutines.withContext

class JoinCommunityChallengeUseCase @Inject internal constructor(
    private val repository: ChallengeManagerImpl,
    private val patientSource: GetMivemexCarePatientUseCase,
    private val dispatchers: ServiceProviderImpl
) {

    suspend operator fun invoke(challenge: CommunityChallenge): CommunityChallenge? =
        withContext(dispatchers.primary) {
            val patient = patientSource.invoke()
            val patientId = patient.recordId

            // The join runs before the reload, so the copy that is read back and stored is the one
            // taken after joining.
            joinCommunityChallenge(repository, patientId, challenge.challengeId)

            // The patient's record id is passed as communityId. If the load yields null, null is
            // returned and nothing is stored, though the join has already run.
            val updatedChallenge = repository.loadCommunityChallenge(
                communityId = patientId,
                challengeId = challenge.challengeId
            ) ?: return@withContext null

            // Store the refreshed challenge locally
            val entity = when (updatedChallenge) {
                is RecurringCommunityChallenge -> updatedChallenge.toRecurringChallengeEntity()
                is EventCommunityChallenge -> updatedChallenge.toEventChallengeEntity()
            }
            repository.insert(entity)

            updatedChallenge
        }
}
