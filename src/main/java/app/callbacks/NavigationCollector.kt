/*
 * Collects the view model's UI state stream through OpenPhysicalActivitiesFlow and hands each Unit
 * event to NavigationEventHandler, suspending until collection ends.
 */
package app.callbacks

import kotlinx.coroutines.flow.collect
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class NavigationCollector(
    private val fragment: ChallengesFragment
) {
    suspend fun observe() {
        val flow = fragment.viewModel.uiStateFlow
        val mapped = OpenPhysicalActivitiesFlow(flow)
        val handler = NavigationEventHandler(fragment)
        mapped.collect(handler)
    }
}
