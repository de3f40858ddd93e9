/*
 * Applies a visibility flag to the fragment's views. The two views are always set opposite, so
 * true shows the challenges content and false shows only the empty view.
 */
package app.callbacks

import android.view.View
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

class ChallengeVisibilityUpdater(
    private val fragment: ChallengesFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        val binding = fragment.binding!!
        binding.fragmentChallengesChallengesEmpty.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.fragmentChallengesChallenges.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
