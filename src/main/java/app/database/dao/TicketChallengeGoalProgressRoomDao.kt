/*
 * Answers two suspend yes-or-no checks on goal progress for one typeId: across a from and to date
 * span, or on one date.
 */
package app.database.dao

import app.data.entity.TicketChallengeGoalProgressEntity
import java.time.LocalDate

interface TicketChallengeGoalProgressRoomDao : BaseDao<TicketChallengeGoalProgressEntity> {
    suspend fun hasEntriesBetween(from: LocalDate, to: LocalDate, typeId: Int): Boolean

    suspend fun hasEntriesOn(date: LocalDate, typeId: Int): Boolean
}
