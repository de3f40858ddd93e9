/*
 * Keeps the recipe fragment's view in step with its view model's uiState while the view lifecycle
 * is at least STARTED, running three collectors on the same flow in parallel. One shows the
 * starting view during loading, one copies title states into the top bar and the current
 * navigation label, and one handles unfinished navigation events by reloading, confirming the save
 * and leaving the screen. observe suspends, so it must be called from a coroutine.
 */
package app.recipe.inject

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.recipe.viewmodel.RecipeViewModelLoadCoroutine
import co.torravel.mivemex.R
import co.torravel.mivemex.recipe.RecipeUiState
import co.torravel.mivemex.recipe.ui.RecipeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

internal class ObserveViewModelContinuation(private val fragment: RecipeFragment) {

    suspend fun observe() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // The block is cancelled whenever the view drops below STARTED and relaunched on return,
        // so each collector restarts from the flow's current state.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch{
                val viewModel = fragment.viewModel
                val uiState = viewModel.uiState
                uiState.collectLatest {
                    // Every non-loading state hides the starting view, including title and
                    // navigation states.
                    fragment.binding!!.fragmentRecipeStarting.visibility = if (it is RecipeUiState.LoadingState) View.VISIBLE
                    else View.GONE
                }
            }
            launch{
                val viewModel = fragment.viewModel
                val uiState = viewModel.uiState
                val ofType = uiState.filterIsInstance<RecipeUiState.TitleState>()
                ofType.collectLatest {
                    val title = it.title
                    fragment.binding!!.topNav.title = title
                    fragment.findNavController().currentDestination?.label = it.title
                }
            }
            launch{
                // Unfinished navigation events reload the recipe, confirm the save and leave the screen
                val viewModel = fragment.viewModel
                val uiState = viewModel.uiState
                val ofType = uiState.filterIsInstance<RecipeUiState.NavigationEvent>()
                val filterNot = ofType.filterNot { it.finished }
                filterNot.collectLatest {
                    val recipeViewModel = viewModel
                    // The reload runs in viewModelScope, so it is not cancelled when popBackStack
                    // below ends this view's lifecycle.
                    recipeViewModel.viewModelScope.launch{
                        RecipeViewModelLoadCoroutine(viewModel).invoke()
                    }
                    fragment.showMessage(fragment.getString(R.string.save_recipe_success))
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
