/*
 * Suspend challenge queries: a nullable summary with goal type for a date, and deleteAll.
 * getSummaryById instead returns a nullable plain TicketChallengeEntity.
 */
package app.database.dao

import app.data.entity.TicketChallengeEntity
import app.data.entity.TicketChallengeWithGoalTypeEntity
import java.time.LocalDate

interface TicketChallengeRoomDao : BaseDao<TicketChallengeEntity> {
    suspend fun getSummaryForDate(date: LocalDate): TicketChallengeWithGoalTypeEntity?

    suspend fun getSummaryById(id: Long): TicketChallengeEntity?

    suspend fun deleteAll()
}
