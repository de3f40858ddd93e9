/*
 * Checks whether an external log from the given application already records the same activity,
 * date, steps, energy and distance, by joining external logs to their physical activity logs and
 * counting matches. The activity code is first resolved through the remote catalog, and its id
 * becomes one of the join conditions. All conditions are combined with AND, so one differing field
 * means no match. The date is compared in the stored form produced by DateTimeUtils.toStoredDate,
 * so it must equal the saved value exactly.
 */
package physicalactivity.manager

import app.database.DateTimeUtils
import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao
import physicalactivity.entity.PhysicalActivityLog
import java.time.LocalDateTime

class ExistsExternalLogsWithContentCoroutine(
    private val manager: PhysicalActivityManagerImpl,
    private val content: String,
    private val externalApplicationId: String,
    private val date: LocalDateTime,
    private val steps: Int?,
    private val energyInKiloCalories: Int?,
    private val distanceInMeters: Int?
) {
    suspend operator fun invoke(): Boolean {
        // An unknown content code returns false without querying, so it never counts as a
        // duplicate.
        val physicalActivity = manager.remoteCatalog.getByCode(content) ?: return false
        val queryBuilder = manager.externalLogDao.queryBuilder()
        queryBuilder.where(
            ExternalPhysicalActivityLogDao.Properties.ExternalApplicationId.eq(externalApplicationId)
        )
        // The join conditions apply to the joined log row, while the application id condition
        // above applies to the external log row.
        queryBuilder.join(
            ExternalPhysicalActivityLogDao.Properties.PhysicalActivityLogId,
            PhysicalActivityLog::class.java,
            PhysicalActivityLogDao.Properties.Id
        ).where(
            if (distanceInMeters != null) {
                // A null argument becomes IS NULL rather than eq, because an SQL equality with
                // NULL never matches; for example, steps null with energy 120 matches only logs
                // that have no steps and 120 kcal.
                PhysicalActivityLogDao.Properties.DistanceInMeters.eq(distanceInMeters)
            } else {
                PhysicalActivityLogDao.Properties.DistanceInMeters.isNull()
            },
            if (energyInKiloCalories != null) {
                PhysicalActivityLogDao.Properties.EnergyInKiloCalories.eq(energyInKiloCalories)
            } else {
                PhysicalActivityLogDao.Properties.EnergyInKiloCalories.isNull()
            },
            if (steps != null) {
                PhysicalActivityLogDao.Properties.Steps.eq(steps)
            } else {
                PhysicalActivityLogDao.Properties.Steps.isNull()
            },
            PhysicalActivityLogDao.Properties.Date.eq(DateTimeUtils.toStoredDate(date)),
            PhysicalActivityLogDao.Properties.PhysicalActivityId.eq(physicalActivity.id),
        )
        return queryBuilder.count() > 0L
    }
}
