package app.externalentity.data

import kotlinx.coroutines.rx3.await
import externalentity.mapping.toExternalEntity
import support.entity.ExternalEntity2

internal class GetExternalEntitiesAction(
    private val manager: ExternalEntityRemoteManagerImpl
) {

    /**
     * Fetches all external entities remotely and maps each one; an empty response gives an empty
     * list.
     */
    suspend operator fun invoke(): List<ExternalEntity2> {
        return manager.service.getExternalEntities()
            .await()
            .externalEntities
            .map { it.toExternalEntity() }
    }

}
