/*
 * Suspend function object that, for each Unit event, navigates the fragment to goal_list and then
 * calls moveToChallenges on its view model.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class NavigationEventHandler(
    private val fragment: ChallengesFragment
) : suspend (Unit) -> Unit {

    /**
     * The navigate call is issued before moveToChallenges, so the view model is told only after
     * navigation is requested.
     */
    override suspend fun invoke(unit: Unit) {
        fragment.findNavController().navigate(R.id.goal_list)
        val challenges = fragment.viewModel
        challenges.moveToChallenges()
    }
}
