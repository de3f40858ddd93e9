/*
 * Acts on an openSyvaZa event only while the fragment's openSyvaZa flag is set. It then launches
 * ChallengesRefreshBlock in the view model's scope and pops the back stack with a ToSyvaZaAction
 * built from the event's Long value, -1 and null.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.challenge.viewmodel.ChallengesRefreshBlock
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.launch
import navigation.ext.popBackStackTo
import ui.event.UiEvent

class SyvaZaNavigationHandler(
    private val fragment: ChallengesFragment,
) : suspend (UiEvent<Long>) -> Unit {
    override suspend fun invoke(value: UiEvent<Long>) {
        if (fragment.openSyvaZa) {
            // Cleared first, so events arriving later are ignored until the flag is set again.
            fragment.openSyvaZa = false
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(block = ChallengesRefreshBlock(viewModel))
            val navController = fragment.findNavController()
            val professionalId = value.value
            navController.popBackStackTo(ToSyvaZaAction(professionalId, -1, null))
        }
    }
}
