/*
 * Builds the ordered list of optional dashboard banners for the current patient. Every check runs
 * as a separate coroutine in the caller's scope. The review lookup runs once and feeds two slots:
 * a successful review is placed first, any other result last.
 */
package elrador.domain

import app.account2.canJoinCommunityChallenges
import app.appointment.FeatureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class NewsBannersInvoke(
  private val useCase: GetNewsBannersUseCase
) {

  suspend operator fun invoke(coroutineScope: CoroutineScope): List<FeatureState?> {
    // No patient means no banners, and no coroutines are started.
    val patient = useCase.patientRepository.fetchPatient().awaitSingleOrNull() ?: return emptyList()
    // First available review: first appointment feedback, then professional review, then app review
    val teldeTec = coroutineScope.async {
      useCase.getFirstAppointmentFeedback()
        ?: useCase.getTeldeTec(patient)
        ?: useCase.getAppReview()
    }

    // awaitAll keeps list order, so the banner order is fixed here, and filterNotNull drops each
    // check that yielded nothing.
    return listOf(
      coroutineScope.async { teldeTec.await()?.takeIf { it.isSuccess } },
      coroutineScope.async {
        if (useCase.canInviteFamilyUseCase()) FeatureState.MivemexCareFamily else null
      },
      coroutineScope.async { if (patient.hasFallbackAvatar) FeatureState.UploadPhoto else null },
      coroutineScope.async {
        if (useCase.canJoinChallengesDependencies.canJoinCommunityChallenges()) {
          FeatureState.AvailableEventChallenge
        } else {
          null
        }
      },
      coroutineScope.async {
        // A review that is not a success fills this slot, so it lands at most once in the list.
        teldeTec.await()?.takeUnless { it.isSuccess }
      },
    )
      .awaitAll()
      .filterNotNull()
  }
}
