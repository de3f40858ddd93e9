package evmenia.manager

import evmenia.model.PatientProfessionalsRecommendations

/** The professionals recommended to the patient: fetched from the server and kept on the device. */
interface ProfessionalsRecommendationManager {
    suspend fun fetchRemoteRecommendation(patientId: Long): PatientProfessionalsRecommendations

    suspend fun replaceRemoteRecommendations(recommendations: PatientProfessionalsRecommendations)

    suspend fun getRecommendedProfessionals(): PatientProfessionalsRecommendations

    suspend fun getRecommendedProfessional(id: Long): PatientProfessionalsRecommendations.EvmeNia?

    suspend fun getMainConcern(): String?
}
