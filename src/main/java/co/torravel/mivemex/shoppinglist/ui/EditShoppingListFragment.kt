/*
 * Lets the user rename a shopping list in one form field, with an accept action in the options
 * menu. onCreateView binds the field to the view model's observable. onViewCreated starts
 * observing the view model and loads the list whose id comes from the navigation arguments. The
 * accept item reads the id and trimmed name back from the same view model. Saving updates the
 * state to hide the menu and inputs and show a loader, then launches keyboard hiding and the
 * update in viewModelScope. A screen visit is logged on each resume of the view lifecycle.
 */
package co.torravel.mivemex.shoppinglist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import co.torravel.mivemex.R
import app.databinding.FormFieldBinding
import app.shopping.directions.BaseEditShoppingListFragment
import app.shopping.directions.EditShoppingListFragmentArgs
import app.shopping.directions.ObserveViewModelLauncher
import analytics.events.VisitScreenEditShoppingListEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.core.view.MenuProvider
import shoppinglist.state.ShimmerUiState
import shoppinglist.viewmodel.EditShoppingListViewModel

class EditShoppingListFragment : BaseEditShoppingListFragment(), MenuProvider {

  /**
   * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
   * view.
   */
  internal var binding: FormFieldBinding? = null
  internal val viewModel by viewModels<EditShoppingListViewModel>()
  private val args by navArgs<EditShoppingListFragmentArgs>()

  /**
   * Returns the same lazily created instance as viewModel.
   */
  internal val viewModel2: EditShoppingListViewModel
    get() = viewModel

  companion object {
    const val DEFAULT_ID = 0
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    menuInflater.inflate(R.menu.menu_fragment, menu)
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      R.id.action_accept -> {
        val viewModel = viewModel2
        // When the id or name is null, returning true still marks the item as handled, though
        // nothing is saved.
        val shoppingListId = viewModel.shoppingListId?.toLong() ?: return true
        val name = viewModel.observable.name?.trim() ?: return true
        // Only save when the entered name is not blank.
        viewModel.observable.name
          ?.takeIf { it.isNotBlank() }
          ?.let { _ ->
            viewModel.state.update { it.copy(showMenu = false) }
            // The loader is shown and the inputs hidden while the update runs.
            viewModel.state.update {
              it.copy(
                loader = ShimmerUiState(true, false),
                showInputs = false
              )
            }
            // The two launches are separate coroutines in viewModelScope, so they are tied to the
            // view model rather than to this fragment's view.
            viewModel.viewModelScope.launch {
              viewModel.hideKeyboard()
            }
            viewModel.viewModelScope.launch {
              viewModel.updateShoppingList(shoppingListId, name)
            }
          }
        return true
      }
      else -> false
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FormFieldBinding.inflate(inflater, container, false)
    binding.viewModel = viewModel2.observable
    binding.lifecycleOwner = viewLifecycleOwner
    this.binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch { ObserveViewModelLauncher(this@EditShoppingListFragment).observeViewModel() }
    viewModel.loadShoppingList(args.shoppingListId)
    // The observer is attached to the view lifecycle, so it fires on each resume only while the
    // view exists.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        analytics.trackWithDefaults(VisitScreenEditShoppingListEvent)
      }
    })
  }

  override fun onPrepareMenu(menu: Menu) = Unit
}
