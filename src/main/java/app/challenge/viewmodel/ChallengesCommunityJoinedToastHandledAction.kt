/*
 * Clears the community-challenge-joined toast by setting its field to null in the view model's UI
 * state, so the toast counts as handled.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.flow.update

internal class ChallengesCommunityJoinedToastHandledAction(
    private val viewModel: ChallengesViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiStateFlow.update {
            it.copy(
                showCommunityChallengeJoinedToast = null
            )
        }
    }
}
