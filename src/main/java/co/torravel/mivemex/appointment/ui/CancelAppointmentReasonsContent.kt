package co.torravel.mivemex.appointment.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dismiss.DismissHandler
import app.ui.event.EventEffect
import navigation.NavigationEffect
import app.scheduling.callbacks.CancelAppointmentReasonsScreen

/**
 * Compose content for the fragment's ComposeView. The view model is read from the fragment on each
 * composition that isn't skipped.
 */
class CancelAppointmentReasonsContent(
    private val fragment: CancelAppointmentReasonsFragment,
    private val composeView: ComposeView,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel
            // Collection pauses while the lifecycle is below STARTED, so no event below is handled
            // while the screen is in the background.
            val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
            // Each handled event is reported back to the view model through onHandled.
            NavigationEffect(
                event = state.value.processNavigationEvent,
                onHandled = viewModel::onNavigationEventHandled,
                navigationEffect = {
                    SearchProfessionalNavigationEffect.invoke(
                        composeView
                    )
                }
            )
            // Errors are shown through the fragment, while navigation and dismissal use the
            // ComposeView.
            EventEffect(
                eventChannel = state.value.processErrorEvent,
                onHandled = viewModel::onErrorEventHandled,
                sideEffect = { ShowSearchErrorEffect.invoke(fragment) })
            CancelAppointmentReasonsScreen(
                uiState = state.value,
                onIntent = viewModel::onIntent,
                onDismiss = { DismissHandler.invoke(composeView) },
            )
        }
    }
}
