/*
 * Declares a suspending contract for writing event property entities in batches.
 */
package analytics.dao

import app.analytics2.EventPropertyEntity

/**
 * The EVENT_PROPERTIES table.
 */
interface EventPropertyDao {
    /**
     * Vararg accepts any number of entities in one call, including none.
     */
    suspend fun writeBatch(vararg properties: EventPropertyEntity)
}
