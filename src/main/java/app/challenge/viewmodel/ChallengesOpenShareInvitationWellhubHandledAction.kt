/*
 * Clears the pending share-invitation event by setting openShareInviteWeelhub to null in the UI
 * state, marking it as handled.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.flow.update

internal class ChallengesOpenShareInvitationWellhubHandledAction(
    private val viewModel: ChallengesViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiStateFlow.update {
            it.copy(
                openShareInviteWeelhub = null
            )
        }
    }
}
