/*
 * Keeps an edit-shopping-list fragment's views in step with its view model's state flow while the
 * view lifecycle is at least STARTED. Separate child coroutines watch one slice of state each:
 * keyboard events, a back-navigation event, the shimmer loader, the menu and the name input.
 * Handled one-shot events are reported back to the view model.
 */
package app.shopping.directions

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.android.AndroidViewUtils
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.shoppinglist.ui.EditShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObserveViewModelLauncher(private val fragment: EditShoppingListFragment) {

	/**
	 * repeatOnLifecycle cancels every collector on stop and relaunches them on start, and this
	 * call suspends until the view lifecycle is destroyed.
	 */
	suspend fun observeViewModel() {
		fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
			launch {
				fragment.viewModel.stateFlow.mapNotNull { it.showKeyboard }.collectLatest {
					AndroidViewUtils.requestFocus(fragment.binding!!.inputEdit)
					val viewModel = fragment.viewModel
					// Launched in viewModelScope so the acknowledgement still runs if
					// collectLatest restarts or the lifecycle drops below STARTED.
					viewModel.viewModelScope.launch { viewModel.showKeyboardHandled() }
				}
			}
			launch {
				fragment.viewModel.stateFlow.mapNotNull { it.hideKeyboard }.collectLatest {
					val view: View? = fragment.binding!!.inputEdit
					if (view != null) {
						val inputMethodManager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
						if (inputMethodManager != null && inputMethodManager.isActive) {
							inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
						}
					}
					val viewModel = fragment.viewModel
					viewModel.viewModelScope.launch { viewModel.hideKeyboardHandled() }
				}
			}
			launch {
				fragment.viewModel.stateFlow.mapNotNull { it.popBackStack }.collectLatest {
					fragment.findNavController().popBackStack()
					// Clear the one-shot event so it is handled only once
					fragment.viewModel.state.update { it.copy(popBackStack = null) }
				}
			}
			launch {
				// distinctUntilChanged means the shimmer is touched only when the loader value
				// changes, not on every state emission.
				fragment.viewModel.stateFlow.map { it.loader }.distinctUntilChanged().collectLatest {
					fragment.binding!!.shimmerLayout.run {
						visibility = if (it.visible) View.VISIBLE else View.GONE
						if (it.paused) stopShimmer() else startShimmer()
					}
				}
			}
			launch {
				// Removing the provider first means a repeated true never registers the fragment
				// twice, and false leaves it removed.
				fragment.viewModel.stateFlow.map { it.showMenu }.distinctUntilChanged().collectLatest {
					(fragment.activity as? MenuHost)?.removeMenuProvider(fragment)
					if (it) (fragment.activity as? MenuHost)
						?.addMenuProvider(fragment, fragment.viewLifecycleOwner, Lifecycle.State.RESUMED)
				}
			}
			launch {
				// Every emission reapplies these fields, and a null nameError clears the error
				// text.
				fragment.viewModel.stateFlow.collectLatest { state ->
					fragment.binding!!.run {
						fragmentEditShoppingListNameLabel.visibility = if (state.showInputs) View.VISIBLE else View.GONE
						inputLayout.visibility = if (state.showInputs) View.VISIBLE else View.GONE
						inputLayout.error = state.nameError?.let { UiSupportUtils.resolveUiText(inputLayout.context, it.message) }
					}
				}
			}
		}
	}
}
