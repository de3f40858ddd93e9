/*
 * Loads an activity log by its local id and builds the domain log from it, its catalog activity
 * and, for automatic logs, its external log. The result is null when the id is unknown, the log
 * has no activity id, or the catalog returns nothing.
 */
package physicalactivity.manager

import physicalactivity.PhysicalActivityLog
import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLog
import physicalactivity.mapper.toActivityLogEntity

class GetLocalPhysicalActivityLogCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val localId: Long
) {
    suspend operator fun invoke(): PhysicalActivityLog? {
        val physicalActivityLog = manager.logDao.load(localId) ?: return null
        val physicalActivityEntity = manager.remoteCatalog.getByIds(
            longArrayOf(physicalActivityLog.physicalActivityId ?: return null)
        ).firstOrNull() ?: return null
        val physicalActivity = physicalActivityEntity.toActivityEntity()
        val externalLog = if (physicalActivityLog.automaticLog) {
            // The external log is keyed by the same localId that loaded the log, rather than by
            // its recordId.
            manager.externalLogDao.loadByPhysicalActivityLogId(localId)
                ?.let {
                    toActivityLog(it)
                }
        } else {
            null
        }
        // For manual logs externalLog is always null, whatever external rows exist.
        return physicalActivityLog.toActivityLogEntity(
            activity = physicalActivity,
            externalLog = externalLog
        )
    }
}
