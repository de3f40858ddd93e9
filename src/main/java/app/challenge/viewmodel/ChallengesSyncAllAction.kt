/*
 * Syncs all challenges through the repository, then clears the starting and syncing flags and
 * reloads initial data. If syncChallenges throws, none of the later steps run.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.flow.update

internal class ChallengesSyncAllAction(private val viewModel: ChallengesViewModel) {
    suspend operator fun invoke() {
        viewModel.challengeDetailRepository.syncChallenges()
        viewModel.savedStateHandle["is_starting"] = false
        viewModel.uiState.update { it.copy(isSyncing = false) }
        viewModel.loadInitialData()
    }
}
