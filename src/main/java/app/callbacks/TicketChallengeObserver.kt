/*
 * Keeps the ticket challenge modal's views in step with its view model's UI state while the
 * dialog's view is at least started. observeViewModel starts one coroutine per screen section.
 * Each coroutine maps uiStateFlow to its own slice of the state and writes that slice into the
 * dialog's binding. All of them share that binding, so they rely on it being non-null while they
 * run. The dismiss coroutine clears its one-shot event after closing the dialog. The button
 * coroutine routes clicks to a ChallengesFragment found in the parent fragment manager.
 */
package app.callbacks

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.TicketChallengeModalDialog
import app.image.ImageBinder
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketChallengeObserver(private val dialog: TicketChallengeModalDialog) {

    /**
     * Suspends until the view lifecycle is destroyed. repeatOnLifecycle cancels every section
     * coroutine when the view drops below STARTED and relaunches them when it returns, so each
     * restart collects the current state again.
     */
    suspend fun observeViewModel() {
        dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // with brings launchAll into scope as an extension on the repeatOnLifecycle block's
            // CoroutineScope. That scope becomes the parent of all eight launches, so they are
            // cancelled and restarted together.
            with(SectionObserversScope(dialog)) { launchAll() }
        }
    }

    private class SectionObserversScope(private val dialog: TicketChallengeModalDialog) {
        fun CoroutineScope.launchAll() {
            launch { TitleObserver(dialog).observe() }
            launch { LoadingObserver(dialog).observe() }
            launch { SubtitleObserver(dialog).observe() }
            launch { GoalObserver(dialog).observe() }
            launch { FlagObserver(dialog).observe() }
            launch { ImageObserver(dialog).observe() }
            launch { ActionButtonObserver(dialog).observe() }
            launch { DismissObserver(dialog).observe() }
        }
    }

    /**
     * Every state emission re-resolves the title text against the view's own context.
     */
    private class TitleObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.title }
                .collect { title ->
                    dialog.binding!!.titleText.run {
                        text = UiSupportUtils.resolveUiText(context, title)
                    }
                }
        }
    }

    /**
     * The loading view is shown only while isStarting is true.
     */
    private class LoadingObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.isStarting }
                .collect { isLoading ->
                    dialog.binding!!.loadingView.isVisible = isLoading
                }
        }
    }

    private class SubtitleObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.description }
                .collect { subtitle ->
                    dialog.binding!!.subtitleText.run {
                        // A null description hides the subtitle and also empties its text, so no
                        // stale text is left behind it.
                        isVisible = subtitle != null
                        text = subtitle?.let { UiSupportUtils.resolveUiText(context, it) }.orEmpty()
                    }
                }
        }
    }

    private class GoalObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.ticketUiState }
                .collect { ticketUiState ->
                    dialog.binding!!.run {
                        dialogTicketChallengeModalGoalFlow.isVisible = ticketUiState != null
                        // modalTickets serves both as the count that picks the plural form and as
                        // its format argument. For example, in English 1 selects the singular form
                        // and 3 selects the plural one, each showing its own number.
                        ticketCountText.text = ticketUiState?.let { modalUiState ->
                            ticketCountText.context.resources.getQuantityString(
                                R.plurals.challenge_modal_tickets,
                                modalUiState.modalTickets,
                                modalUiState.modalTickets,
                            )
                        }.orEmpty()
                        ticketLimitText.run {
                            // The limit text is hidden on its own when ticketLimitText is null,
                            // even while the goal row itself stays visible.
                            val description = ticketUiState?.ticketLimitText
                            this.isVisible = description != null
                            text = description?.let { UiSupportUtils.resolveUiText(context, it) }.orEmpty()
                        }
                    }
                }
        }
    }

    private class FlagObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            // The flag view is visible exactly when the state reports the challenge as locked.
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.isLocked }
                .collect { isLocked ->
                    dialog.binding!!.flagView.isVisible = isLocked
                }
        }
    }

    private class ImageObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .mapNotNull { modalUiState -> modalUiState.iconDrawable }
                .collect { image ->
                    ImageBinder.bind(dialog.binding!!.imageView, image)
                }
        }
    }

    private class DismissObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .mapNotNull { uiState -> uiState.dismissEvent }
                .collect {
                    dialog.dismiss()
                    // Consume the event so it is not handled again
                    dialog.viewModel.uiState.update { uiState ->
                        uiState.copy(dismissEvent = null)
                    }
                }
        }
    }

    private class ActionButtonObserver(private val dialog: TicketChallengeModalDialog) {
        suspend fun observe() {
            dialog.viewModel.uiStateFlow
                .map { uiState -> uiState.buttonUiState }
                .collect { buttonUiState ->
                    dialog.binding!!.actionButton.run {
                        // A null button state hides the button and blanks its text.
                        isVisible = buttonUiState != null
                        text = buttonUiState?.title?.let { UiSupportUtils.resolveUiText(context, it) }.orEmpty()
                        if (buttonUiState != null) {
                            // The listener is replaced on every emission so a click always leads to
                            // the latest action. With no button state the listener is removed.
                            setOnClickListener {
                                // The modal closes, and the challenges screen beneath leads where its own buttons lead.
                                dialog.dismiss()
                                // The first ChallengesFragment in the parent manager gets the
                                // action captured from this emission. If there is none, the click
                                // only closes the modal.
                                dialog.parentFragmentManager.fragments.filterIsInstance<ChallengesFragment>().firstOrNull()
                                    ?.handleAction(buttonUiState.buttonAction)
                            }
                        } else {
                            setOnClickListener(null)
                        }
                    }
                }
        }
    }
}
