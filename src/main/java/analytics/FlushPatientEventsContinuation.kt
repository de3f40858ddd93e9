/*
 * Sends every stored analytics record to the app-events service as events of one user id, as a
 * suspend lambda over a CoroutineScope. While holding the manager's flushMutex, it reads all
 * records, sends them in chunks of 20, and deletes each chunk's records only after that chunk's
 * request completes.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.withLock
import co.torravel.mivemex.analytics.data.network.SendPatientAppEventsRequest
import com.google.gson.JsonObject

class FlushPatientEventsContinuation(
    val manager: MivemexEventsManagerImpl,
    val userId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lock is shared with any other code that takes flushMutex, so two flushes never read
        // and delete the same records at once.
        manager.flushMutex.withLock {
            val events = manager.analyticsDatabase.recordDao().getAll()

            if (events.isEmpty()) return@withLock

            // For example, 45 records go out as chunks of 20, 20 and 5. A failing send throws out
            // of the loop, so earlier chunks stay deleted and the rest stay stored.
            events.chunked(20).forEach { eventsChunk ->
                val mappedEvents = eventsChunk.map { event ->
                    SendPatientAppEventsRequest.EventResource(
                        event.event.name,
                        event.event.uuid,
                        if (event.eventProperties.isNotEmpty()) {
                            // Records without properties send null rather than an empty JSON
                            // object.
                            JsonObject().apply {
                                event.eventProperties.forEach { property ->
                                    add(property.name, property.value)
                                }
                            }
                        } else null
                    )
                }

                // Records whose id is null are sent but never deleted here.
                val recordsToDelete = eventsChunk.mapNotNull { it.event.id }

                manager.appEventsService.sendPatientAppEvents(
                    userId,
                    SendPatientAppEventsRequest(mappedEvents)
                ).await()

                manager.analyticsDatabase.recordDao().deleteByIds(*recordsToDelete.toLongArray())
            }
        }
    }
}
