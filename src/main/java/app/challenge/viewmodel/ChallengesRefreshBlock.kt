package app.challenge.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The professional's information has been opened: its event is cleared, as the screen's other handled events are. */
internal class ChallengesRefreshBlock(
    private val viewModel: ChallengesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiStateFlow.update { it.copy(openSyvaZaEvent = null) }
    }
}
