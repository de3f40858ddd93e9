package app.externalentity.data

import kotlinx.coroutines.rx3.await
import externalentity.mapping.toExternalEntity
import entity.ExternalEntityDetails

/**
 * Fetches a single external entity by externalEntityId from the remote service and maps it to
 * ExternalEntityDetails.
 */
internal class GetExternalEntityAction(
    private val manager: ExternalEntityRemoteManagerImpl,
    private val externalEntityId: Int
) {

    suspend operator fun invoke(): ExternalEntityDetails {
        return manager.service.getExternalEntity(externalEntityId)
            .await()
            .externalEntity
            .toExternalEntity()
    }

}
