/*
 * Gathers physical activity logs not yet synced and builds PhysicalActivityLog models from them.
 * It first reads the unsynced log rows. It then loads in bulk the external logs linked to
 * automatic logs, and the activities those logs reference from the remote catalog. Both are
 * indexed by id, so each log is completed by map lookups rather than a query per log.
 */
package physicalactivity.manager

import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao
import physicalactivity.PhysicalActivityLog
import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLog
import physicalactivity.mapper.toActivityLogEntity

internal class LocalUnsyncLogsSuspend(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): List<PhysicalActivityLog> {
        // The lock on the log DAO covers only building the query; list() runs it after the lock is
        // released.
        val unsyncPhysicalLogs = synchronized(manager.logDao) {
            manager.logDao.queryBuilder()
                .where(PhysicalActivityLogDao.Properties.IsSync.eq(false))
                .build()
        }.list()

        // External logs linked to the unsynced automatic logs, keyed by log id
        val externalLogs = manager.externalLogDao.queryBuilder()
            .where(
                ExternalPhysicalActivityLogDao.Properties.PhysicalActivityLogId.`in`(
                    unsyncPhysicalLogs.mapNotNull {
                        // Manual logs map to null and are dropped, so the IN clause holds record
                        // ids of automatic logs only.
                        if (it.automaticLog) {
                            it.recordId
                        } else {
                            null
                        }
                    }
                )
            ).list().associateBy { it.linkedRefId }

        // Physical activities referenced by the unsynced logs, keyed by id
        val activityEntities = manager.remoteCatalog
            .getByIds(unsyncPhysicalLogs.mapNotNull { it.physicalActivityId }.toLongArray())
            .filterNotNull()
            .associateBy { it.id }

        // Logs whose physical activity isn't stored locally are skipped
        return unsyncPhysicalLogs.mapNotNull { logEntity ->
            activityEntities[logEntity.physicalActivityId]?.let {
                // A log with no external row keyed by its record id gets a null externalLog.
                logEntity.toActivityLogEntity(
                    activity = it.toActivityEntity(),
                    externalLog = externalLogs[logEntity.recordId]?.let { external -> toActivityLog(external) }
                )
            }
        }
    }
}
