/*
 * Reports whether an external log exists for the given external id and external application id
 * with type id 1; all three conditions must hold in the same row.
 */
package physicalactivity.manager

import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao

class ExistsExternalLogWithExternalIdCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val externalId: String,
    private val externalApplicationId: String
) {
    suspend operator fun invoke(): Boolean {
        // Any count above zero gives true, so duplicate rows still give true.
        return manager.externalLogDao.queryBuilder()
            .where(
                ExternalPhysicalActivityLogDao.Properties.ExternalId.eq(externalId),
                ExternalPhysicalActivityLogDao.Properties.ExternalApplicationId.eq(externalApplicationId),
                ExternalPhysicalActivityLogDao.Properties.ExternalPhysicalActivityLogTypeId.eq(1)
            )
            .count() > 0L
    }
}
