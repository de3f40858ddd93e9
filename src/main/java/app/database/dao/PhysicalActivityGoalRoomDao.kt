/*
 * Extends BaseDao for PhysicalActivityGoalEntity with a suspend read that returns one nullable
 * goal with its components for a LocalDate range, plus a bulk delete.
 */
package app.database.dao

import app.data.entity.PhysicalActivityGoalEntity
import app.data.entity.PhysicalActivityGoalWithComponents
import java.time.LocalDate

interface PhysicalActivityGoalRoomDao : BaseDao<PhysicalActivityGoalEntity> {
    suspend fun getBetween(
        startDate: LocalDate,
        endDate: LocalDate
    ): PhysicalActivityGoalWithComponents?

    suspend fun deleteAll()

}
