package app.externalentity.data

import kotlinx.coroutines.rx3.await
import externalentity.mapping.toExternalEntity
import support.entity.ExternalEntity2

/**
 * Fetches a single external entity by externalEntityId from the remote service and maps it to
 * ExternalEntity2.
 */
internal class GetExternalEntityAction(
    private val manager: ExternalEntityRemoteManagerImpl,
    private val externalEntityId: Int
) {

    suspend operator fun invoke(): ExternalEntity2 {
        return manager.service.getExternalEntity(externalEntityId)
            .await()
            .externalEntity
            .toExternalEntity()
    }

}
