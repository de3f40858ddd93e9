/*
 * Runs a gated sync of professional recommendations. It loads the patient and then checks, in
 * order, the business account, the B2B2C status id, a flag and the DAO. Each check can end the
 * call early with Unit, so failing any one skips the remote fetch and the write. Only when every
 * check passes is the remote recommendation for the patient's record id fetched and stored.
 */
package app.evmenia.sync

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.database.dao.WelraNorRoomDao
import app.patient2.PatientDataSource
import evmenia.manager.ProfessionalsRecommendationManager
import patient.sync.PatientIdsFlagUseCase
import session.SessionRepository

class SyncRecommendationsUseCase(
    val session: SessionRepository,
    val userRepository: PatientDataSource,
    val recommendationRepository: ProfessionalsRecommendationManager,
    val nutritionRepository: PatientIdsFlagUseCase,
    val professionalRepository: WelraNorRoomDao,
) {
    suspend operator fun invoke(): Unit = coroutineScope {
        // A missing patient ends the sync quietly rather than throwing.
        val patient = userRepository.fetchPatient().awaitSingleOrNull() ?: return@coroutineScope

        if (!patient.isBusinessAccount()) return@coroutineScope

        // B2B2C accounts are only synced for these account types
        if (patient.isB2b2cAccount()) {
            val accountType = patient.subscriptionStatusId
            // A null status id also stops the sync, and so does any other value. For example, 2
            // returns early while 0, 1 or 3 continue.
            if (accountType == null || accountType !in listOf(0, 1, 3)) return@coroutineScope
        }

        // A true flag ends the sync before the DAO is queried.
        if (nutritionRepository.fetchFlag().await()) return@coroutineScope

        // hasAny() is true when no nutrition service request is stored.
        val hasLastNutritionService = !professionalRepository.hasAny()
        // By the code, the sync goes on only when hasAny() returns true.
        if (hasLastNutritionService) return@coroutineScope

        // The record id is widened to Long, and the replace runs only after this fetch has
        // returned.
        val recommendation = recommendationRepository.fetchRemoteRecommendation(
            patient.recordId.toLong()
        )
        recommendationRepository.replaceRemoteRecommendations(recommendation)
    }
}
