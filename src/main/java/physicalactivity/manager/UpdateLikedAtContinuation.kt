/*
 * Finds the local log by remote id, writes the given time into it and saves it. It then returns
 * the result of GetLocalLogWithRemoteIdCoroutine for the same id.
 */
package physicalactivity.manager

import app.database.DateTimeUtils
import physicalactivity.PhysicalActivityLog
import java.time.LocalDateTime

suspend fun updateLikedAt(
  manager: PhysicalActivityManagerImpl,
  logId: Long,
  likedAt: LocalDateTime?
): PhysicalActivityLog? {
  // An unknown remote id returns null and skips the local update.
  val localPhysicalActivityLog =
    manager.logDao.findByRemoteId(logId)
        ?: return null

  // A null likedAt clears updatedAt3.
  localPhysicalActivityLog.updatedAt3 = likedAt?.let { DateTimeUtils.toDate(it) }
  manager.logDao.updateInTx(localPhysicalActivityLog)
  return GetLocalLogWithRemoteIdCoroutine(manager, logId)()
}
