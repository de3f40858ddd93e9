/*
 * Hosts the screen as a ComposeView driven by the view model's state flow. onCreateView collects
 * that state, keeps one snackbar host and one coroutine scope across recompositions, and passes
 * them to SyvaZaRoot with the fragment and view. onResume flags a pending save and triggers
 * tracking before delegating to the superclass.
 */
package co.torravel.mivemex.syvaza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.syvaza.viewmodel.SyvaZaViewModel
import app.theme.AppTheme

class SyvaZaFragment : HiltSyvaZaFragment() {


    /**
     * Survives configuration changes while this fragment lives.
     */
    internal val viewModel: SyvaZaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.state.collectAsState()
                val snackBarHostState = remember { SnackbarHostState() }
                val scope = rememberCoroutineScope()
                AppTheme.themedSurface {
                    SyvaZaRoot(
                        snackBarHostState = snackBarHostState,
                        fragment = this@SyvaZaFragment,
                        composeView = this,
                        state = state,
                        scope = scope
                    )
                }
            }
        }
    }

    override fun onResume() {
        // Runs on each resume, so the flag is raised again whenever the screen returns.
        viewModel.pendingSave = true
        viewModel.trackProfessionalInfo()
        super.onResume()
    }
}
