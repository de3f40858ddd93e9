/*
 * Reads daily records together with their goal progress: one nullable record for a single
 * LocalDate, or a list for a from and to date pair.
 */
package app.database.dao

import app.data.entity.TicketChallengeDailyRecordEntity
import app.data.entity.TicketChallengeDailyRecordWithGoalProgress
import java.time.LocalDate

interface TicketChallengeDailyRecordRoomDao : BaseDao<TicketChallengeDailyRecordEntity> {
    suspend fun getByDate(date: LocalDate): TicketChallengeDailyRecordWithGoalProgress?

    suspend fun getByDateRange(from: LocalDate, to: LocalDate): List<TicketChallengeDailyRecordWithGoalProgress>
}
