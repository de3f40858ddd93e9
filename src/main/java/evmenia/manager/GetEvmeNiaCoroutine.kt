/*
 * Looks up one stored recommendation by the id given at construction and maps it to EvmeNia,
 * returning null whenever the DAO lookup yields null.
 */
package evmenia.manager

import evmenia.mapper.toEvmeNia
import evmenia.model.PatientProfessionalsRecommendations.EvmeNia

internal class GetEvmeNiaCoroutine(
  private val manager: ProfessionalsRecommendationManagerImpl,
  private val recommendationId: Long
) {

  suspend operator fun invoke(): EvmeNia? {
    val recommendation = manager.localRecommendationDao.getById(recommendationId)
    return recommendation?.toEvmeNia()
  }
}
