/*
 * Shows a message when the UI state carries a joined community challenge text, then runs the view
 * model's handled action. observeMessages collects the state flow and drops states whose text is
 * null. It passes each text to ShowMessageAction, which resolves it, wraps it in bold tags inside
 * a string resource and renders that as HTML.
 */
package app.callbacks

import kotlinx.coroutines.flow.collect
import android.os.Build
import android.text.Html
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengesUiState
import app.challenge.viewmodel.ChallengesCommunityJoinedToastHandledAction
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import androidx.core.text.HtmlCompat

class MessageObserverJob(private val fragment: ChallengesFragment) {

    suspend fun observeMessages() {
        fragment.viewModel.uiStateFlow
            .filterMessages()
            .collect(ShowMessageAction(fragment)::show)
    }

    private fun Flow<ChallengesUiState>.filterMessages(): Flow<UiText> =
        mapNotNull { it.showCommunityChallengeJoinedToast }

    private class ShowMessageAction(private val fragment: ChallengesFragment) {
        suspend fun show(text: UiText) {
            fragment.showMessage(
                (if (Build.VERSION.SDK_INT < 24) {
                    Html.fromHtml(
                        fragment.getString(
                            R.string.challenges_community_joined_enrolled_toast_message,
                            "<b>${UiSupportUtils.resolveUiText(fragment.requireContext(), text)}</b>"
                        )
                    )
                } else {
                    HtmlCompat.fromHtml(
                        fragment.getString(
                            R.string.challenges_community_joined_enrolled_toast_message,
                            "<b>${UiSupportUtils.resolveUiText(fragment.requireContext(), text)}</b>"
                        ), 0
                    )
                })
            )

            // The handled action is launched in the view model's scope rather than the collecting
            // coroutine. show returns without waiting for it.
            fragment.viewModel.viewModelScope.launch {
                ChallengesCommunityJoinedToastHandledAction(fragment.viewModel).invoke()
            }
        }
    }
}
