package physicalactivity.manager

import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLog
import physicalactivity.mapper.toActivityLogEntity

class GetLocalLogWithRemoteIdCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val remoteId: Long
) {
    /**
     * Returns null when no log has this remote id or its physical activity is not stored.
     */
    suspend operator fun invoke(): Any? {
        val physicalActivityLog = manager.physicalActivityLogDao.loadPhysicalActivityLogByRemoteId(remoteId) ?: return null
        val physicalActivityEntity = manager.physicalActivityDao.fetchPhysicalActivitiesByIds(
            longArrayOf(physicalActivityLog.physicalActivityId)
        ).firstOrNull() ?: return null
        val physicalActivity = toActivityEntity(physicalActivityEntity)
        val externalLog = if (physicalActivityLog.automaticLog) {
            // External logs are keyed by the local id, so the loaded log's id is passed here, not
            // remoteId.
            manager.externalPhysicalActivityLogDao.loadPhysicalActivityExternalLogByLocalLogId(physicalActivityLog.id)
                ?.let {
                    toActivityLog(it)
                }
        } else {
            null
        }
        return toActivityLogEntity(
            activityLog = physicalActivityLog,
            physicalActivity = physicalActivity,
            externalLog = externalLog
        )
    }
}
