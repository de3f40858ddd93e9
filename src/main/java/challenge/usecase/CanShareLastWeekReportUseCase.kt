/*
 * Decides whether last week's report may be shared. It returns true only on Monday to Wednesday,
 * only while the feature gate is on, and only when a locally stored recurring community challenge
 * for last week's range exists and reports a valid period.
 */
package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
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

    /**
     * The day check comes first, so the gate is not consulted on Thursday to Sunday.
     */
    suspend fun canShareLastWeekReport(): Boolean {
        if (!allowedDays.any { it == LocalDate.now().dayOfWeek }) {
            return false
        }
        if (!gate.isEnabled()) {
            return false
        }
        // Week range of the date one week back, Monday to Sunday, bounds the query.
        val lastWeek = LocalDate.now().minusWeeks(1)
        val spoonacularRecurring = repository.getLocalWeekRecurringCommunityChallenge(
            beginDate = lastWeek.startOfWeek(),
            endDate = lastWeek.endOfWeek()
        )

        // A missing challenge gives false rather than null.
        return spoonacularRecurring?.isValidPeriod() ?: false
    }
}
