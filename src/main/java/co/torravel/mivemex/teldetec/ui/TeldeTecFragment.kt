/*
 * Hosts a Compose screen for a professional review question flow and reads the fragment-scoped
 * view model's uiState each time the content recomposes. onCreateView builds a themed ComposeView,
 * and the scaffold inside it hands that view down so navigation can find the controller from the
 * view itself. Three one-shot events (error, submitted and privacy policy) each report back
 * through their own view model callback and then navigate or open a URL. User intents from the
 * question content go straight to onReviewIntent.
 */
package co.torravel.mivemex.teldetec.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import co.torravel.mivemex.analytics.ClickSearchProfessional
import app.di.ProfessionalCynoDexDirections
import errors.isNetworkError
import app.ui.support.withInteractionSource
import modifiers.contentModifier
import navigation.ext.popBackStackTo
import app.cynodex.compose.QuestionComposables
import reviewstate.ProfessionalReviewState
import app.ui.event.EventEffect
import app.theme.AppTheme
import app.ui.textfield.openUriSafely
import app.ui2.BaseViewModel
import viewmodel2.UiStateViewModel

class TeldeTecFragment : HiltTeldeTecFragment() {

    /**
     * The viewModels() delegate scopes this instance to the fragment, so it outlives the
     * fragment's views.
     */
    internal val viewModel: UiStateViewModel by viewModels()

    @Composable
    private fun TeldeTecScaffold(composeView: ComposeView) {
        Scaffold(
            modifier = Modifier.withInteractionSource(),
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { innerPadding -> TeldeTecContent(composeView, innerPadding) }
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun TeldeTecContent(composeView: ComposeView, padding: PaddingValues) {
        val state = viewModel.uiState
        val uriHandler = LocalUriHandler.current

        // Every error is logged first, and only then does the code decide whether to leave the
        // screen.
        EventEffect(
            event = state.error,
            onConsumed = viewModel::onConsumedErrorEvent,
            action = { error: Throwable ->
                BaseViewModel.logUnexpectedError(error)
                // Network errors on the question step keep the user on the screen
                if (state.questionStep == null || !error.isNetworkError) {
                    composeView.findNavController().popBackStack()
                }
            }
        )
        EventEffect(
            event = state.submitted,
            onConsumed = viewModel::onConsumedSubmittedEvent,
            action = { event ->
                if (event == ProfessionalReviewState.NavigationEvent.NavigateToSearchProfessional) {
                    // A NavigateToSearchProfessional event unwinds the stack to the search
                    // destination and tags it with the BAD_PROFESSIONAL_REVIEW source; any other
                    // submitted event pops a single entry.
                    composeView.findNavController().popBackStackTo(
                        ProfessionalCynoDexDirections(
                            ClickSearchProfessional.SearchProfessionalSource.BAD_PROFESSIONAL_REVIEW
                        )
                    )
                } else {
                    composeView.findNavController().popBackStack()
                }
            }
        )
        EventEffect(
            event = state.openPrivacyPolicy,
            onConsumed = viewModel::onOpenPrivacyPolicyEventHandled,
            action = { url: String -> uriHandler.openUriSafely(url) }
        )

        // Padding comes before consumeWindowInsets so that nested content treats those insets as
        // already applied and does not pad for them twice.
        val modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .consumeWindowInsets(padding)
            .contentModifier()
        QuestionComposables.Content(
            state = state,
            modifier = modifier,
            onClose = { composeView.findNavController().popBackStack() },
            onIntent = viewModel::onReviewIntent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView is the fragment's view, so findNavController on it resolves
        // this fragment's NavController.
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.themedSurface {
                    TeldeTecScaffold(this@apply)
                }
            }
        }
    }
}
