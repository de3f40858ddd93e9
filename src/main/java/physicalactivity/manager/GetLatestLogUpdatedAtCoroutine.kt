/*
 * Returns the time of the latest log update recorded by sync, read as a long from the data store,
 * or null when nothing has been stored.
 */
package physicalactivity.manager

import app.database.DateTimeUtils
import java.time.LocalDateTime

class GetLatestLogUpdatedAtCoroutine(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): LocalDateTime? {
        // -1 marks that no sync has stored a value yet
        val latestUpdatedAtFromSync = manager.dataStore.getLong(
            "latest_physical_activity_log_updated_at_from_sync",
            -1L
        )
        return if (latestUpdatedAtFromSync != -1L) {
            // The stored long is a timestamp, turned back into a date and time by DateTimeUtils.
            DateTimeUtils.fromTimestamp(latestUpdatedAtFromSync)
        } else {
            null
        }
    }
}
