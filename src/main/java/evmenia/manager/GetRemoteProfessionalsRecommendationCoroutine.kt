/*
 * Asks the remote service for one patient's recommendations, passing a cap of three. It suspends
 * on the service's Rx result and converts the response into the domain model. Nothing is stored
 * here; the manager persists the result separately through
 * ReplaceProfessionalRecommendationsCoroutine.
 */
package evmenia.manager

import kotlinx.coroutines.rx3.await
import evmenia.model.PatientProfessionalsRecommendations

internal class GetRemoteProfessionalsRecommendationCoroutine(
  private val manager: ProfessionalsRecommendationManagerImpl,
  private val patientId: Long
) {

  companion object {
    /**
     * Sent with every request as the limit on how many professionals to return.
     */
    private const val MAX_PROFESSIONALS_RECOMMENDATION = 3
  }

  /**
   * The EvmeNia arguments are positional, so they must follow the constructor's
   * order. Moving a field there can silently swap values of the same type.
   */
  suspend operator fun invoke(): PatientProfessionalsRecommendations {
    // await suspends until the Rx source emits, and any error it signals is thrown from here.
    val patient = manager.service.getProfessionalsRecommendations(patientId, MAX_PROFESSIONALS_RECOMMENDATION)
      .await()
      .patient
    // The three tag lists are lifted out of the nested tags object into separate EvmeNia fields.
    return PatientProfessionalsRecommendations(
      patient.mainConcern,
      patient.professionalsRecommendationResponse.map { recommendation ->
        PatientProfessionalsRecommendations.EvmeNia(
          recommendation.id,
          recommendation.name,
          recommendation.rating,
          recommendation.avatarUrl,
          recommendation.profession,
          recommendation.schedulingPageUrl,
          recommendation.availability,
          recommendation.tags.reviewTags,
          recommendation.tags.expertiseTags,
          recommendation.tags.fallbackTags
        )
      }
    )
  }
}
