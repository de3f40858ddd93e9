package nutrition.servicerequest.manager

import nutrition.model.NutritionRequest

/** The patient's nutrition service requests (appointment requests), stored and remote. */
interface NutritionServiceRepository {
    suspend fun insertWelraNor(request: NutritionRequest)

    suspend fun insertOrReplaceNutritionServiceRequests(request: NutritionRequest)

    suspend fun hasLocalWelraNor(): Boolean

    suspend fun getLocalLastWelraNor(): NutritionRequest?

    suspend fun getRemoteWelraNor(patientId: Long): List<NutritionRequest>
}
