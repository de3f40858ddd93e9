/*
 * Shows the current professional's profile as a Compose HomeScreen inside a fragment. The
 * ViewModel state is collected into the UI, and one-time error events are forwarded to emitError.
 * A visit is tracked on every resume.
 */
package co.torravel.mivemex.professional.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.event.EventEffect
import home.HomeScreen
import app.professional2.ProfessionalProfileBaseFragment
import app.professional2.ProfessionalProfileViewModel
import app.theme.AppTheme
import app.analytics4.LocalTracker

class ProfessionalProfileFragment : ProfessionalProfileBaseFragment() {

    private val viewModel by viewModels<ProfessionalProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This load runs once per fragment creation, not again each time the view is recreated. A
        // recreated view reads whatever state the ViewModel already holds.
        viewModel.loadCurrentProfessional()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, not the fragment's, so the
            // composition is torn down when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.themedSurface {
                    // Gives composables below this point access to the base fragment's analytics
                    // tracker through LocalTracker.
                    CompositionLocalProvider(LocalTracker provides analytics) {
                        val state by viewModel.uiStateFlow.collectAsState()
                        // Each error event is passed to emitError and then reported as consumed,
                        // so the ViewModel can clear it and it is not handled twice.
                        EventEffect(
                            event = state.processErrorEvent,
                            onConsumed = viewModel::onConsumedErrorEvent,
                            action = { emitError(it) }
                        )
                        HomeScreen(
                            uiState = state,
                            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        // This runs on every resume, including a return from the back stack, so each return counts
        // as a new visit.
        viewModel.trackVisit()
        super.onResume()
    }
}
