/*
 * Opens the system share chooser with a plain-text invitation when a share event arrives, but only
 * while the fragment's openShareInvite flag is set. The flag is cleared first, so later states
 * that carry an event do nothing until it is set again. The view model is then told the share was
 * handled, in a coroutine in its own scope, and the chooser is started with the event's UiText
 * resolved against the fragment's context.
 */
package app.callbacks

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.challenge.viewmodel.ChallengesOpenShareInvitationWellhubHandledAction
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.launch
import ui.event.UiEvent

class ChallengeShareHandler(
    private val fragment: ChallengesFragment,
) : suspend (UiEvent<UiText>) -> Unit {
    override suspend fun invoke(value: UiEvent<UiText>) {
        if (!fragment.openShareInvite) return
        fragment.openShareInvite = false
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { ChallengesOpenShareInvitationWellhubHandledAction(viewModel)() }
        fragment.requireContext().startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        UiSupportUtils.resolveUiText(fragment.requireContext(), value.value),
                    )
                },
                null,
            ),
        )
    }
}
