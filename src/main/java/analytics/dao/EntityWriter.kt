package analytics.dao

import app.analytics2.UserEventPropertyEntity

/**
 * The USER_EVENT_PROPERTIES table.
 */
interface EntityWriter {
    suspend fun upsertAll(vararg events: UserEventPropertyEntity)
}
