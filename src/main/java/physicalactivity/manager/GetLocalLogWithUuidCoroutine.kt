/*
 * Finds a stored activity log by its uuid and builds the domain log from it, its catalog activity
 * and, for automatic logs, its external log. The result is null when no log matches, the log has
 * no activity id, or the catalog returns nothing.
 */
package physicalactivity.manager

import physicalactivity.PhysicalActivityLog
import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLog
import physicalactivity.mapper.toActivityLogEntity

class GetLocalLogWithUuidCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val uuid: String
) {
    suspend operator fun invoke(): PhysicalActivityLog? {
        val physicalActivityLog = manager.logDao.findByUuid(uuid) ?: return null
        // The catalog lookup takes an array, so the single id is wrapped in one and only the first
        // result is used.
        val physicalActivityEntity = manager.remoteCatalog.getByIds(
            longArrayOf(physicalActivityLog.physicalActivityId ?: return null)
        ).firstOrNull() ?: return null
        val physicalActivity = physicalActivityEntity.toActivityEntity()
        val externalLog = if (physicalActivityLog.automaticLog) {
            manager.externalLogDao.loadByPhysicalActivityLogId(physicalActivityLog.recordId)
                ?.let {
                    toActivityLog(it)
                }
        } else {
            null
        }
        // A missing external log is not an error; the domain log is built with externalLog null.
        return physicalActivityLog.toActivityLogEntity(
            activity = physicalActivity,
            externalLog = externalLog
        )
    }
}
