/*
 * Declares a suspending batch write of user event property rows.
 */
package analytics.dao

import app.analytics2.UserEventPropertyEntity

/**
 * The USER_EVENT_PROPERTIES table.
 */
interface UserEventPropertyDao {
    suspend fun upsertAll(vararg events: UserEventPropertyEntity)
}
