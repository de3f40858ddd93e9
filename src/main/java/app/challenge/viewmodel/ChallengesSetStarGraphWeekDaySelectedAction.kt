/*
 * Records which weekday is selected in the star-challenge graph. It rebuilds StarChallengeUiState
 * with the same progress map and the given day.
 */
package app.challenge.viewmodel

import app.challenge.StarChallengeUiState
import java.time.DayOfWeek
import kotlinx.coroutines.flow.update

internal class ChallengesSetStarGraphWeekDaySelectedAction(
    private val viewModel: ChallengesViewModel,
    private val weekDay: DayOfWeek
) {
    suspend operator fun invoke() {
        viewModel.mutableUiStateFlow.update {
            // If starChallenge is null, the let yields null, so no star state is created just to
            // hold a selected day.
            it.copy(
                starChallenge = it.starChallenge?.let { challenge ->
                    StarChallengeUiState(
                        starProgressMap = challenge.starProgressMap,
                        selectedDayOfWeek = weekDay
                    )
                }
            )
        }
    }
}
