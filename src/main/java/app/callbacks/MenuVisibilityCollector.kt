/*
 * Shows or hides the challenge filters menu item from challengesEnabled, once for every new UI
 * state, even when the flag is unchanged.
 */
package app.callbacks

import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

suspend fun MenuVisibilityCollector(fragment: ChallengesFragment) {
    val viewModel = fragment.viewModel
    val mappedFlow = MappedVisibilityFlow(viewModel.uiStateFlow)
    mappedFlow.collect { visible ->
        val menuItem = fragment.binding!!.topNav.pageTitle.menu.findItem(R.id.challengeFiltersMenuItem)
        if (menuItem != null) {
            menuItem.setVisible(visible)
        }
    }
}
