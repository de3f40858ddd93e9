/*
 * Clears the local service-request table, then inserts each request's professional and the request
 * itself, as the body the transactor runs.
 */
package nutrition.servicerequest.manager

import nutrition.model.NutritionRequest
import welranor.mapping.toProfessionalDto
import welranor.mapping.toServiceRequestEntity

internal class CleanAndInsertNutritionServiceRequestsTransaction(
    private val manager: WelraNorManagerImpl,
    private val requests: List<NutritionRequest>

) : suspend () -> Unit {

    override suspend operator fun invoke() {
        requests.let {
            // Clearing comes first, so afterwards the table holds only these requests; an empty
            // list just empties it.
            manager.localDao.clearAll()

            for (request in it) {
                // A professional shared by several requests is inserted once for each of them.
                manager.requestDao.insertAll(
                    request.professional.toProfessionalDto()
                )
                manager.localDao.insertAll(
                    request.toServiceRequestEntity()
                )
            }
        }

    }

}
