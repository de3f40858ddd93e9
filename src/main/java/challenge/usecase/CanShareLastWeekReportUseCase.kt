package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.lambdas.getWeekRange
import java.time.DayOfWeek
import java.time.LocalDate

class CanShareLastWeekReportUseCase(
    private val repository: ChallengeRepository,
    private val gate: FeatureGate
) {
    private val allowedDays = listOf(
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY
    )

    suspend fun canShareLastWeekReport(): Boolean {
        // Sharing is allowed only Monday to Wednesday; other days return early, before the gate or
        // repository is used.
        if (!allowedDays.any { it == LocalDate.now().dayOfWeek }) {
            return false
        }
        if (!gate.isEnabled()) {
            return false
        }
        // Week range of the date one week back; first and second bound the query.
        val week = LocalDate.now().minusWeeks(1).getWeekRange()
        val spoonacularRecurring = repository.getLocalWeekRecurringCommunityChallenge(
            startDate = week.first,
            endDate = week.second
        )

        // No challenge stored for that week gives false.
        return spoonacularRecurring?.isValidPeriod() ?: false
    }
}
