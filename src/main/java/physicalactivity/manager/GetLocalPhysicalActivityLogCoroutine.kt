package physicalactivity.manager

import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLog
import physicalactivity.mapper.toActivityLogEntity

class GetLocalPhysicalActivityLogCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val localId: Long
) {
    /**
     * Returns null when the log is missing or its physical activity is not stored, so a log is
     * never returned without its activity.
     */
    suspend operator fun invoke(): Any? {
        val physicalActivityLog = manager.physicalActivityLogDao.load(localId) ?: return null
        val physicalActivityEntity = manager.physicalActivityDao.fetchPhysicalActivitiesByIds(
            longArrayOf(physicalActivityLog.physicalActivityId)
        ).firstOrNull() ?: return null
        val physicalActivity = toActivityEntity(physicalActivityEntity)
        // Only automatic logs look up an external log. A manual log always gets none, and an
        // automatic log with no external row also gets null.
        val externalLog = if (physicalActivityLog.automaticLog) {
            manager.externalPhysicalActivityLogDao.loadPhysicalActivityExternalLogByLocalLogId(localId)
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
