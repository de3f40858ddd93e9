package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class SyvaZaEventCollector(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val syvaZaEvents = ProfessionalIdFlowAdapter(viewModel.uiStateFlow)
        val navigationHandler = SyvaZaNavigationHandler(fragment)
        // Pending professional-information events go to SyvaZaNavigationHandler, which acts
        // only while the fragment flag is set.
        syvaZaEvents.collect(navigationHandler)
    }
}
