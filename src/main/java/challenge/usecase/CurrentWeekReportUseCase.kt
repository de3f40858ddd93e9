/*
 * Looks up the locally stored recurring community challenge for the current week, bounded by the
 * startOfWeek and endOfWeek extensions applied to today; the result is nullable and comes straight
 * from the repository.
 */
package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import challenge.RecurringCommunityChallenge
import java.time.LocalDate

class CurrentWeekReportUseCase(
    private val repository: ChallengeRepository,
) {

    suspend fun fetchCurrentWeekReport(): RecurringCommunityChallenge? {
        val currentWeekStart = LocalDate.now().startOfWeek()
        val currentWeekEnd = LocalDate.now().endOfWeek()

        return repository.getLocalWeekRecurringCommunityChallenge(
            currentWeekStart,
            currentWeekEnd
        )
    }

}
