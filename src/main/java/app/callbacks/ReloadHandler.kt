/*
 * FlowCollector that, on every emission, navigates the fragment to the conversation destination
 * and then calls reloadChallenge on its view model.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadHandler<T>(
    private val fragment: ChallengesFragment
) : FlowCollector<T> {

    /**
     * The emitted value is never read, so any T works and each emission triggers both steps.
     */
    override suspend fun emit(value: T) {
        fragment.findNavController().navigate(R.id.conversation)
        val challenges = fragment.viewModel
        challenges.reloadChallenge()
    }
}
