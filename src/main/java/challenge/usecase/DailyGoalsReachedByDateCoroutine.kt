/*
 * Lists the dates on which a star challenge's daily records met all of its goals.
 */
package challenge.usecase

import challenge.StarChallenge
import java.time.LocalDate

class DailyGoalsReachedByDateCoroutine(private val state: StarChallenge) {
    /**
     * distinct merges several qualifying records for the same date into one entry and keeps the
     * first occurrence's order.
     */
    suspend operator fun invoke(): List<LocalDate> = state.challengeDailyRecords.mapNotNull { dailyRecord ->
        when {
            dailyRecord.isAllGoalsAchieved(state.challengeGoals) -> dailyRecord.date
            else -> null
        }
    }.distinct()
}
