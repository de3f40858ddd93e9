/*
 * Hosts the family invite screen in a ComposeView and passes the fragment itself into the content,
 * so the composable can reach viewModel and onAction. The composition is disposed when the view
 * tree's lifecycle is destroyed. Each resume records a screen visit.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent
import analytics.events.VisitScreenNcFamilyEvent
import app.family.MivemexCareFamilyFragmentBase
import app.theme.AppTheme

class MivemexCareFamilyFragment : MivemexCareFamilyFragmentBase() {

    /**
     * viewModels() scopes this to the fragment, so the state and a running sync survive
     * configuration changes.
     */
    internal val viewModel: FamilyInviteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { AppTheme.themedSurface { FamilyScreenContent(this@MivemexCareFamilyFragment) } }
        }

    override fun onResume() {
        super.onResume()
        analytics.trackWithDefaults(VisitScreenNcFamilyEvent)
    }

    /** The screen's invite button and the member group's empty slots both share the invitation. */
    internal fun onAction(event: AnalyticsEvent) {
        viewModel.onClickToInvite()
    }
}
