/*
 * Writes a fetched recommendation set to local storage in place of the old one. Recommendations
 * become entity rows ranked by their list index. Their review, expertise and fallback lists become
 * typed tag rows. All rows are written in one transaction. The main concern is stored afterwards
 * in key-value storage, outside that transaction.
 */
package evmenia.manager

import app.data.entity.EvmeNiaEntity
import evmenia.model.PatientProfessionalsRecommendations
import evmenia.model.TagType

internal class ReplaceProfessionalRecommendationsCoroutine(
  private val result: PatientProfessionalsRecommendations,
  private val manager: ProfessionalsRecommendationManagerImpl
) {

  suspend operator fun invoke() {
    // position keeps the fetched order, so index 0 is the first recommendation returned.
    val recommendations = result.recommendations.mapIndexed { index, recommendation ->
      EvmeNiaEntity(
        id = recommendation.id,
        name = recommendation.name,
        rating = recommendation.rating,
        avatarUrl = recommendation.avatarUrl,
        profession = recommendation.profession,
        schedulingPageUrl = recommendation.schedulingPageUrl,
        availability = recommendation.availability,
        position = index
      )
    }
    // associate keeps the last entry for each id, so a repeated recommendation id keeps only its
    // final tag list.
    val reviewTags = result.recommendations.associate { it.id to it.reviewTags }
      .buildTagEntities(TagType.REVIEW)
    val expertiseTags = result.recommendations.associate { it.id to it.expertiseTags }
      .buildTagEntities(TagType.EXPERTISE)
    val fallbackTags = result.recommendations.associate { it.id to it.fallbackTags }
      .buildTagEntities(TagType.FALLBACK)

    // Clearing and inserting share one transaction, so the replacement is applied as one unit.
    manager.transactionRunner.runInTransaction {
      manager.localRecommendationDao.clear()
      manager.localRecommendationDao.insertAll(*recommendations.toTypedArray())
      manager.localTagDao.insertAll(*(reviewTags + expertiseTags + fallbackTags).toTypedArray())
    }

    manager.keyValueStorage.edit().run {
      putString(KEY_PATIENT_MAIN_CONCERN, result.mainConcern)
      apply()
    }
  }
}
