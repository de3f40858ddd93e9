/*
 * Records a search-professional click for the given source, then sets a payload-free dismiss event
 * in the UI state.
 */
package app.patientmenu

import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.flow.update
import ui.event.UiEvent

class SearchForProfessionalCoroutine(
    private val viewModel: PatientMenuViewModel,
    private val source: ClickSearchProfessional.SearchProfessionalSource,
) {

    suspend operator fun invoke() {
        AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(
            viewModel.mivemexAnalytics,
            ClickSearchProfessional(source)
        )
        // Tracking runs first, so the click is recorded before the screen receives the dismiss
        // signal.
        viewModel.uiStateFlow.update {
            it.copy(
                dismissEvent = UiEvent.empty()
            )
        }
    }
}
