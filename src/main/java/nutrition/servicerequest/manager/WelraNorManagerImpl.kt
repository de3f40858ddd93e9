/*
 * Keeps nutrition service requests in a local Room cache and fetches them from a remote service.
 * Each write stores the request's professional and then the request itself in one transaction on
 * dispatcher.primary. Reads turn cached entities or network results into NutritionRequest objects.
 * createWelraNorAction hands this manager to CreateWelraNorAction.
 */
package nutrition.servicerequest.manager

import app.database.dao.WelraNorRoomDao
import app.database.dao.NutritionServiceProfessionalRoomDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService
import db.WelraNorData
import kotlinx.coroutines.withContext
import nutrition.model.NutritionRequest
import welranor.mapping.toProfessionalDto
import welranor.mapping.toServiceRequest
import welranor.mapping.toServiceRequestEntity
import welranor.mapping.toServiceRequestFromCache
import kotlinx.coroutines.rx3.await

/**
 * The services and DAOs are internal, so other code in the same module can reach them.
 */
class WelraNorManagerImpl internal constructor(
    dispatcher: ServiceProviderImpl,
    transactor: TransactionRunner,
    internal val remoteService: NutritionServiceRequestsService,
    internal val localDao: WelraNorRoomDao,
    internal val requestDao: NutritionServiceProfessionalRoomDao
) : NutritionServiceRepository {
    /**
     * The constructor takes a ServiceProviderImpl but stores it as the ServiceProvider interface.
     */
    internal val dispatcher: ServiceProvider = dispatcher
    internal val transactor: persistence.TransactionRunner = transactor

    /** Sends the draft as the patient's new request (CreateWelraNorAction); nothing is stored. */
    suspend fun createWelraNorAction(patientId: Long, draft: WelraNorData): NutritionRequest =
        CreateWelraNorAction(this, patientId, draft)()

    override suspend fun insertWelraNor(request: NutritionRequest) {
        withContext(dispatcher.primary) {
            // Both inserts share one transaction, so if either throws, neither row is kept.
            transactor.runInTransaction {
                requestDao.insertAll(request.professional.toProfessionalDto())
                localDao.insertAll(request.toServiceRequestEntity())
            }
        }
    }

    /**
     * Same steps as insertWelraNor; whether an existing row is replaced depends on the conflict
     * rule of the DAOs' insertAll.
     */
    override suspend fun insertOrReplaceNutritionServiceRequests(request: NutritionRequest) {
        withContext(dispatcher.primary) {
            transactor.runInTransaction {
                requestDao.insertAll(request.professional.toProfessionalDto())
                localDao.insertAll(request.toServiceRequestEntity())
            }
        }
    }

    override suspend fun hasLocalWelraNor(): Boolean =
        withContext(dispatcher.primary) {
            !localDao.hasAny()
        }

    override suspend fun getLocalLastWelraNor(): NutritionRequest? =
        withContext(dispatcher.primary) {
            // Returns null when getLatest finds no cached row.
            localDao.getLatest()?.toServiceRequestFromCache()
        }

    override suspend fun getRemoteWelraNor(patientId: Long): List<NutritionRequest> =
        withContext(dispatcher.primary) {
            // await suspends until the Rx call finishes and rethrows its error, so network
            // failures reach the caller; the mapped list keeps the server's order.
            remoteService.getNutritionServiceRequests(
                patientId,
                "desc",
                "id"
            ).await().nutritionServiceRequests.map { it.toServiceRequest() }
        }
}
