/*
 * Records that the challenges screen was visited by running TrackChallengesScreenVisitedAction on
 * the context from the use case's clock.io(), suspending the caller until it finishes.
 */
package app.challenge.viewmodel

import challenge.usecase.TrackChallengesScreenVisitedAction
import kotlinx.coroutines.withContext

internal class ChallengesTrackVisitedScreenAction(private val viewModel: ChallengesViewModel) {
    suspend operator fun invoke() {
        withContext(viewModel.trackChallengesScreenVisitedUseCase.clock.io()) {
            TrackChallengesScreenVisitedAction(
                useCase = viewModel.trackChallengesScreenVisitedUseCase
            ).invoke()
        }
    }
}
