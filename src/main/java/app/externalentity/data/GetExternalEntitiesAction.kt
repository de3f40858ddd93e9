/*
 * Fetches every external entity from the remote service and maps each item to
 * ExternalEntityDetails, keeping the response order.
 */
package app.externalentity.data

import kotlinx.coroutines.rx3.await
import externalentity.mapping.toExternalEntity
import entity.ExternalEntityDetails

internal class GetExternalEntitiesAction(
    private val manager: ExternalEntityRemoteManagerImpl
) {

    suspend operator fun invoke(): List<ExternalEntityDetails> {
        // await suspends until the Rx call emits and rethrows its error; an empty externalEntities
        // list gives an empty result.
        return manager.service.getExternalEntities()
            .await()
            .externalEntities
            .map { it.toExternalEntity() }
    }

}
