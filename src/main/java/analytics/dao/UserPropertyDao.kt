/*
 * Declares one suspending write that takes any number of user property entities.
 */
package analytics.dao

import app.analytics2.UserPropertyEntity

/**
 * The USER_PROPERTIES table.
 */
interface UserPropertyDao {
    suspend fun upsertEntries(vararg properties: UserPropertyEntity)
}
