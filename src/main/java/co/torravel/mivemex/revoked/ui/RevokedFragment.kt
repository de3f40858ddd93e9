/*
 * Hosts the revoked screen as a Compose view inside a Hilt fragment. The fragment-scoped view
 * model, a remembered snackbar host state and a composition scope go to RevokedScreen with the
 * ComposeView and the fragment, which event callbacks use.
 */
package co.torravel.mivemex.revoked.ui

import androidx.compose.material3.SnackbarHostState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.di.fragment.HiltBaseFragment
import app.di.fragment.RevokedViewModel
import app.theme.AppTheme

@AndroidEntryPoint
class RevokedFragment : HiltBaseFragment() {
    internal val viewModel: RevokedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()

            AppTheme.themedSurface {
                // this is the ComposeView, used for its context and nav controller.
                RevokedScreen(viewModel, snackbarHostState, this, this@RevokedFragment, scope)
            }
        }
    }
}
