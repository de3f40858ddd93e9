/*
 * Reports whether at least one physical activity log not flagged as deleted exists, by counting
 * the matching rows in the log table.
 */
package physicalactivity.manager

import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao

class ExistPhysicalActivityLogsCoroutine(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): Boolean {
        return manager.logDao.queryBuilder()
            .where(PhysicalActivityLogDao.Properties.IsDeleted.eq(false))
            .buildCount()
            .count() > 0L
    }
}
