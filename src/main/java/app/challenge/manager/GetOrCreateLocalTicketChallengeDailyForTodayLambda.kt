/*
 * Returns today's ticket daily record. When none is stored, it builds a new one with no progresses
 * and no remote id.
 */
package app.challenge.manager

import challenge.DailyRecord
import challenge.mapping.ticketDailyRecordFromEntity
import java.time.LocalDate
import java.time.LocalDateTime

internal class GetOrCreateLocalTicketChallengeDailyForTodayLambda(
    private val manager: ChallengeManagerImpl
) {
    suspend operator fun invoke(): DailyRecord {
        // Today is read once, so the lookup and the fallback use the same date.
        val today = LocalDate.now()
        val dailyRecord = manager.ticketLocalDao.getByDate(today)
            ?.ticketDailyRecordFromEntity()
            ?: DailyRecord(
                date = today,
                goalProgresses = listOf(),
                achievedGoal = false,
                remoteId = null,
                createdAt = LocalDateTime.now(),
                updatedAt = LocalDateTime.now()
            )
        return dailyRecord
    }
}
