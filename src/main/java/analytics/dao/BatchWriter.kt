package analytics.dao

import app.analytics2.EventPropertyEntity

/**
 * The EVENT_PROPERTIES table.
 */
interface BatchWriter {
    suspend fun writeBatch(vararg properties: EventPropertyEntity)
}
