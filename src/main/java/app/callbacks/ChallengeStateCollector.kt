/*
 * Feeds the fragment view model's UI state into a ChallengeCardCollector, narrowed to its
 * recurring community challenge part, which may be null.
 */
package app.callbacks

import kotlinx.coroutines.flow.collect
import app.challenge.ChallengesUiState
import app.challenge.RecurringCommunityChallengeUiState
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChallengeStateCollector(private val fragment: ChallengesFragment) {

    suspend fun collectState() {
        fragment.viewModel.uiStateFlow
            .mapRecurring()
            .collect(ChallengeCardCollector(fragment))
    }

    /**
     * Because map keeps nulls, the collector also receives null whenever a state has no recurring
     * challenge.
     */
    private fun Flow<ChallengesUiState>.mapRecurring(): Flow<RecurringCommunityChallengeUiState?> =
        map { it.recurringCommunityChallenge }
}
