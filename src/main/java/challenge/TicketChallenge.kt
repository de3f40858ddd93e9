package challenge

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * A ticket challenge: goals worth tickets, with the daily records of the goals reached.
 */
data class TicketChallenge(
    val remoteId: Long,
    val name: String,
    val beginDate: LocalDate,
    val endDate: LocalDate?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val joinDate: LocalDate?,
    val isVisible: Boolean?,
    val description: String,
    val targetValue: Int,
    val totalProgress: Int,
    val landingPage: String?,
    val challengeGoals: List<ChallengeGoal2>,
    val challengeDailyRecords: List<DailyRecord>
) {
    /** Whether the challenge runs today: begun, and not ended (an open end runs on). */
    val isActive: Boolean
        get() = LocalDate.now().let { today -> !today.isBefore(beginDate) && (endDate == null || !today.isAfter(endDate)) }

    data class ChallengeGoal2(
        val remoteId: Long,
        val tickets: Int,
        val frequency: String
    )
}
