/*
 * Builds the locally cached recommendation set by reading the main concern from key-value storage
 * and every stored recommendation row, mapping each row to EvmeNia.
 */
package evmenia.manager

import evmenia.mapper.toEvmeNia
import evmenia.model.PatientProfessionalsRecommendations

internal class GetLocalProfessionalsRecommendationCoroutine(
  private val manager: ProfessionalsRecommendationManagerImpl
) {

  suspend operator fun invoke(): PatientProfessionalsRecommendations {
    // The same key that ReplaceProfessionalRecommendationsCoroutine writes the concern under.
    val mainConcern = manager.keyValueStorage.getString(KEY_PATIENT_MAIN_CONCERN)
    val recommendations = manager.localRecommendationDao.getAll()
    return PatientProfessionalsRecommendations(mainConcern, recommendations.map { it.toEvmeNia() })
  }
}
