/*
 * Reads the first cached nutrition service request from the local DAO, returning null when
 * getFirst finds none.
 */
package nutrition.servicerequest.manager

import nutrition.model.NutritionRequest
import welranor.mapping.toServiceRequestFromCache

internal class GetLocalFirstFeedbackValidWelraNorAction(
    private val manager: WelraNorManagerImpl
) {

    suspend operator fun invoke(): NutritionRequest? {
        return manager.localDao.getFirst()?.toServiceRequestFromCache()
    }

}
