/*
 * Adds to BaseDao one read: records between two LocalDate bounds, returned as
 * ChallengeDailyRecordWithGoalProgress values.
 */
package app.database.dao

import app.data.entity.ChallengeDailyRecordEntity
import app.data.entity.ChallengeDailyRecordWithGoalProgress
import java.time.LocalDate

interface ChallengeDailyRecordRoomDao : BaseDao<ChallengeDailyRecordEntity> {
    suspend fun getBetween(from: LocalDate, to: LocalDate): List<ChallengeDailyRecordWithGoalProgress>
}
