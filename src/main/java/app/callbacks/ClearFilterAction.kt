package app.callbacks

import Ai.ComposeNodeUtils
import G.RecordDao
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.update

class ClearFilterAction(private val fragment: ChallengesFragment) {

    /**
     * The event stays set until navigation returns, so states emitted meanwhile still carry it.
     */
    suspend fun clearFilter() {
        RecordDao.navigate(2131361908, ComposeNodeUtils.findNavController(fragment))
        // Consume the onboarding event so it is handled only once
        fragment.viewModel.mutableUiStateFlow.update {
            it.copy(openChallengeOnboardingEvent = null)
        }
    }
}
