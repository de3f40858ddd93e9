/*
 * Replaces the cached nutrition service requests with the given list, running
 * CleanAndInsertNutritionServiceRequestsTransaction through the manager's transactor.
 */
package nutrition.servicerequest.manager

import nutrition.model.NutritionRequest

internal class CleanAndInsertNutritionServiceRequestsAction(
    private val manager: WelraNorManagerImpl,
    private val requests: List<NutritionRequest>

) {

    suspend operator fun invoke() {
        manager.transactor.runInTransaction(CleanAndInsertNutritionServiceRequestsTransaction(manager, requests))
    }

}
