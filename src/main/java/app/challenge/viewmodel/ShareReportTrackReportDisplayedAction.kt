/*
 * Records that the challenge report was displayed by running TrackChallengeReportDisplayedAction
 * on the context from the tracker's clock.io(), suspending until it finishes.
 */
package app.challenge.viewmodel

import challenge.usecase.TrackChallengeReportDisplayedAction
import kotlinx.coroutines.withContext

internal class ShareReportTrackReportDisplayedAction(private val viewModel: ShareReportViewModel) {
    suspend operator fun invoke() {
        withContext(viewModel.reportTracker.clock.io()) {
            TrackChallengeReportDisplayedAction(
                useCase = viewModel.reportTracker
            ).invoke()
        }
    }
}
