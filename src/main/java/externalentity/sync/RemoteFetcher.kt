package externalentity.sync

import app.di2.ServiceProvider
import app.externalentity.data.ExternalEntityLocalManager
import app.externalentity.data.ExternalEntityRemoteManagerImpl
import app.externalentity.data.GetExternalEntityAction

/**
 * One external entity (a sign-up partner) fetched from the server by its id and stored in place of
 * the stored copy; [dispatcher] is the one its callers run it on.
 */
class RemoteFetcher(
    val dispatcher: ServiceProvider,
    private val remoteManager: ExternalEntityRemoteManagerImpl,
    private val localManager: ExternalEntityLocalManager,
) {

    /** Fetches and stores the entity, and gives the e-mail address where its users get help. */
    suspend fun syncExternalEntity(externalEntityId: Int): String {
        val entity = GetExternalEntityAction(remoteManager, externalEntityId)()
        localManager.insertOrReplaceExternalEntity(entity)
        return entity.supportEmail
    }
}
