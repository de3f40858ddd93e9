package app.evmenia.sync

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import nutrition.NutritionRepository
import professional.ProfessionalRepository
import recommendation.RecommendationRepository
import session.AppSession
import user.UserRepository

class SyncRecommendationsUseCase(
    val session: AppSession,
    val userRepository: UserRepository,
    val recommendationRepository: RecommendationRepository,
    val nutritionRepository: NutritionRepository,
    val professionalRepository: ProfessionalRepository,
) {
    /**
     * Each check below returns early without error, so the remote recommendation is fetched and
     * stored only when every one of them passes.
     */
    suspend operator fun invoke(): Unit = coroutineScope {
        val patient = userRepository.fetchPatient().awaitSingleOrNull() ?: return@coroutineScope

        if (!patient.isBusinessAccount()) return@coroutineScope

        // B2B2C accounts are only synced for these account types
        if (patient.isB2b2cAccount()) {
            val accountType = patient.subscriptionStatusId
            // A null account type counts as not allowed, so such B2B2C patients are skipped.
            if (accountType == null || accountType !in listOf(0, 1, 3)) return@coroutineScope
        }

        // A true flag ends the sync before any remote call is made.
        if (nutritionRepository.fetchFlag().await()) return@coroutineScope

        val hasLastNutritionService = professionalRepository.hasLastWelraNor()
        if (hasLastNutritionService) return@coroutineScope

        val recommendation = recommendationRepository.fetchRemoteRecommendation(
            patient.recordId.toLong()
        )
        recommendationRepository.replaceRemoteRecommendations(recommendation)
    }
}
