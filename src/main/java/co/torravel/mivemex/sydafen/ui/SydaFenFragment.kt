/*
 * Hosts the search screen as a Compose view inside a fragment. Its content collects the search
 * view model's UI state and paged results and the activity-scoped dashboard UI state. It then
 * hands them to SydaFenProviders inside the app theme, together with a remembered snackbar host
 * state, a coroutine scope, the view and the fragment.
 */
package co.torravel.mivemex.sydafen.ui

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import app.dashboard.coroutines.PatientDashboardViewModel
import sydafen.hilt.HiltSydaFenFragment
import sydafen.paging.SydaFenViewModel
import app.theme.AppTheme

class SydaFenFragment : HiltSydaFenFragment() {
    /**
     * Scoped to this fragment; internal, so code in the same module can reach it.
     */
    internal val searchViewModel by viewModels<SydaFenViewModel>()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val filterViewModel by activityViewModels<PatientDashboardViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so the composition
        // follows the fragment's view lifecycle.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val uiState = searchViewModel.uiState.collectAsState()
            val filterUiState = filterViewModel.uiState.collectAsState()
            val professionalsPagingItems = searchViewModel.pagingData.collectAsLazyPagingItems()
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            AppTheme.themedSurface {
                SydaFenProviders(
                    state = uiState,
                    filters = filterUiState,
                    snackbarHostState = snackbarHostState,
                    composeView = composeView,
                    pagingItems = professionalsPagingItems,
                    fragment = this@SydaFenFragment,
                    scope = scope
                )
            }
        }
        return composeView
    }
}
