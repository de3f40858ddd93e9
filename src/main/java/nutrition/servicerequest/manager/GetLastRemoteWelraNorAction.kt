/*
 * Fetches the user's most recent nutrition service request from the remote service, or null when
 * the response lists none.
 */
package nutrition.servicerequest.manager

import kotlinx.coroutines.rx3.await
import nutrition.model.NutritionRequest
import welranor.mapping.toServiceRequest

internal class GetLastRemoteWelraNorAction(
    private val manager: WelraNorManagerImpl,
    private val userId: Long
) {

    suspend operator fun invoke(): NutritionRequest? {
        // The query sends "desc", "id" and 1, and the first returned entry is taken; an empty list
        // gives null instead of throwing.
        return manager.remoteService.getNutritionServiceRequests(
            userId,
            "desc",
            "id", 1
        )
            .await()
            .nutritionServiceRequests
            .firstOrNull()?.toServiceRequest()
    }

}
