/*
 * Shows the user's shopping lists in a recycler with a pull-to-refresh footer and an options menu.
 * User actions from the menu and the list rows become copies of the view model's state flow with
 * one request field set; ObserveViewModelJob, launched per view, observes that state. Row removal
 * is the exception: it calls removeShoppingList directly. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! assumes the view is alive.
 */
package co.torravel.mivemex.shoppinglist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.shopping.adapter.GroupListAdapter
import app.shopping.adapter.GroupListAdapter.GroupListener
import app.shopping.directions.BaseShoppingListsFragment
import co.torravel.mivemex.R
import app.databinding.FragmentShoppingListsBinding
import app.shopping.directions.ObserveViewModelJob
import analytics.events.AnalyticsAction
import analytics.events.ClickShoppingListAction
import analytics.events.VisitScreenShoppingLists
import app.data.model2.ListEntry
import shoppinglist.state.DuplicateShoppingList
import shoppinglist.state.OpenShoppingList
import shoppinglist.state.EditShoppingList
import util.getThemeColor
import shoppinglist.viewmodel.ShoppingListsViewModel
import shoppinglist.viewmodel.removeShoppingList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShoppingListsFragment : BaseShoppingListsFragment(), GroupListener, MenuProvider {

  internal var binding: FragmentShoppingListsBinding? = null

  /**
   * Created once per fragment instance, so it outlives each view; onDestroyView detaches it for
   * that reason.
   */
  internal val adapter = GroupListAdapter(this)
  internal val viewModel: ShoppingListsViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_shopping_lists, container, false)
    binding = FragmentShoppingListsBinding.bind(view)
    (activity as? MenuHost)?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching breaks the link between the long-lived adapter and the recycler being destroyed.
    binding!!.fragmentShoppingListsRvLists.adapter = null
    binding = null
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.footer.run {
      setColorSchemeColors(getThemeColor(R.attr.brandColor))
      // A pull refreshes the adapter, and the adapter's callback below reports loading back to
      // switch the spinner on and off.
      setOnRefreshListener {
        this@ShoppingListsFragment.adapter.refresh()
      }
    }
    binding!!.fragmentShoppingListsRvLists.run {
      adapter = this@ShoppingListsFragment.adapter.apply {
        setCallbacks {
          binding!!.footer.isRefreshing = it
        }
      }
    }
    // Runs in the view's scope, so observation is cancelled with the view and restarted for each
    // new one.
    viewLifecycleOwner.lifecycleScope.launch {
      ObserveViewModelJob(this@ShoppingListsFragment).observe()
    }
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        // The observer is added after the view lifecycle is already created, so it receives
        // onCreate as a catch-up event. This tracks one visit per view creation, including returns
        // from the back stack.
        analytics.trackWithDefaults(VisitScreenShoppingLists.instance)
      }

      override fun onResume(owner: LifecycleOwner) {
      }

      override fun onPause(owner: LifecycleOwner) {
      }

      override fun onDestroy(owner: LifecycleOwner) {
      }

      override fun onStart(owner: LifecycleOwner) {
      }

      override fun onStop(owner: LifecycleOwner) {
      }
    })
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    menuInflater.inflate(R.menu.menu_shopping_lists_options, menu)
  }

  override fun onPrepareMenu(menu: Menu) {
  }

  override fun onMenuClosed(menu: Menu) {
  }

  /**
   * Only add_item is consumed; returning false lets other menu providers handle the remaining
   * items.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      R.id.add_item -> {
        viewModel.mivemexAnalytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.ADD))
        // update applies the copy atomically, so the request field is not lost to a concurrent
        // state change.
        viewModel.state.update { it.copy(newShoppingList = Unit) }
        true
      }
      else -> false
    }
  }

  override fun onGroupShare(entry: ListEntry) {
    viewModel.state.update { it.copy(duplicateShoppingList = DuplicateShoppingList(entry.recordId, entry.name)) }
  }

  override fun onGroupClick(entry: ListEntry) {
    viewModel.state.update { it.copy(openShoppingList = OpenShoppingList(entry.recordId, entry.name)) }
  }

  override fun onGroupRename(entry: ListEntry) {
    viewModel.mivemexAnalytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.EDIT))
    viewModel.state.update { it.copy(editShoppingList = EditShoppingList(entry.recordId)) }
  }

  override fun onGroupRemove(entry: ListEntry) {
    viewModel.mivemexAnalytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.DELETE))
    // Uses viewModelScope rather than the view's scope, so the removal keeps running if the view
    // is destroyed mid-call.
    viewModel.viewModelScope.launch {
      viewModel.removeShoppingList(entry)
    }
  }
}
