/*
 * Hosts the diary screen in a ComposeView. The view model's uiState is collected into Compose and
 * passed through rememberMainState along with a callback that reports navigation as consumed.
 * Screen intents go back to handleIntent. While the view is at least STARTED, the fragment also
 * watches "has_changes" on its own back stack entry and turns a true value into an
 * OnPrivaVexMealUpdated intent.
 */
package co.torravel.mivemex.privavex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.meal.intent.PrivaVexEvent
import app.theme.AppTheme
import co.torravel.mivemex.R
import privavex.ui.host.PrivaVexFragmentBase
import privavex.viewmodel.PrivaVexViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow

class PrivaVexFragment : PrivaVexFragmentBase() {

    /**
     * Scoped to the fragment rather than its view, so one instance outlives view recreation.
     */
    private val viewModel by viewModels<PrivaVexViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle's destruction instead of
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            id = R.id.composable_food_diary

            setContent {
                AppTheme.themedSurface {
                    val viewState = rememberMainState(
                        viewModel.uiState.collectAsState().value,
                        viewLifecycleOwner
                    ) {
                        viewModel.onNavigationEventConsumed()
                    }

                    // The method reference sends every screen event to the same view model.
                    PrivaVexScreen(viewState, viewModel::handleIntent)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, which calls getBackStackEntry
            // and getLiveData again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The meal editor leaves its result on this screen's own entry, the one below
                    // it.
                    val entry = findNavController().getBackStackEntry(R.id.patientPrivaVex)
                    entry.savedStateHandle.getLiveData<Boolean?>("has_changes").asFlow().collectLatest {
                        // The key is cleared before acting, so one result does not trigger a
                        // second reload.
                        entry.savedStateHandle.remove<Boolean>("has_changes")
                        // Only a true result reloads the diary; false or null is ignored.
                        if (it == true) {
                            viewModel.handleIntent(PrivaVexEvent.OnPrivaVexMealUpdated)
                        }
                    }
                }
            }
        }
    }
}
