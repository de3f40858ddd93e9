package physicalactivity.manager

import transition.ViewUtils
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

suspend fun updateLikedAt(
  manager: PhysicalActivityManagerImpl,
  logId: Long,
  likedAt: LocalDateTime?
): Any? {
  // An unknown remote id returns null and skips both the local update and the sync.
  val localPhysicalActivityLog =
    manager.logDao.findByRemoteId(logId)
        ?: return null

  localPhysicalActivityLog.likedAt = likedAt?.let { ViewUtils.toZonedOffsetDateTime(it) }
  // Saved locally before syncing, so the new value stays even if the remote call fails.
  manager.logDao.updateInTx(localPhysicalActivityLog)
  return withContext(manager.dispatcherProvider.io()) {
    manager.syncLikedAt(logId)
  }
}
