/*
 * Treats the cache as expired when no timestamp is stored for userId or when it is at least 30
 * whole minutes old; an age of 29 minutes 59 seconds still counts as fresh.
 */
package professional.info.data

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class HasCacheExpired(private val saver: SyvaZaLocalSaver, private val userId: Long) {
    suspend fun hasCacheExpired(): Boolean {
        val currentTime = LocalDateTime.now()
        return saver.professionalDao.getTimestamp(userId)?.let {
            ChronoUnit.MINUTES.between(it, currentTime) >= 30
        } ?: true
    }
}
