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
import app.databinding.CardLayoutBinding
import analytics.events.AnalyticsAction
import analytics.events.ClickShoppingListAction
import analytics.events.VisitScreenShoppingLists
import app.data.model2.ListEntry
import state.CreateShoppingList
import shoppinglist.state.DuplicateShoppingList
import shoppinglist.state.OpenShoppingList
import state.ShoppingListSelection
import util.getThemeColor
import shoppinglist.viewmodel.ShoppingListsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShoppingListsFragment : BaseShoppingListsFragment(), GroupListener, MenuProvider {

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: CardLayoutBinding? = null

  private val adapter = GroupListAdapter(this)
  private val viewModel: ShoppingListsViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.card_layout, container, false)
    binding = CardLayoutBinding.bind(view)
    (activity as? MenuHost)?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is a fragment field that outlives the view, so detaching it lets the old
    // RecyclerView be released.
    binding!!.recyclerView.adapter = null
    binding = null
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.swipeRefreshLayout.run {
      setColorSchemeColors(getThemeColor(R.attr.brandColor))
      setOnRefreshListener {
      }
    }
    binding!!.recyclerView.run {
      adapter = this@ShoppingListsFragment.adapter.apply {
        setCallbacks {
          // Reads binding at call time, so this callback must not fire after onDestroyView, or the
          // non-null assertion throws.
          binding!!.swipeRefreshLayout.isRefreshing = it
        }
      }
    }
    // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts with
    // a new view.
    viewLifecycleOwner.lifecycleScope.launch {
      observeViewModel()
    }
    // Lifecycle observers receive earlier events on registration, so the visit is tracked once for
    // each view created, including on return from the back stack.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        analytics.trackWithDefaults(VisitScreenShoppingLists)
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
    menuInflater.inflate(R.menu.shopping_lists_menu, menu)
  }

  override fun onPrepareMenu(menu: Menu) {
  }

  override fun onMenuClosed(menu: Menu) {
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    // Returning false leaves other menu items for other handlers.
    return when (menuItem.itemId) {
      R.id.add_item -> {
        viewModel.analytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.ADD))
        viewModel.state.update { it.copy(create = CreateShoppingList) }
        true
      }
      else -> false
    }
  }

  override fun onGroupShare(entry: ListEntry) {
    viewModel.state.update { it.copy(duplicate = DuplicateShoppingList(entry.id, entry.name)) }
  }

  override fun onGroupClick(entry: ListEntry) {
    viewModel.state.update { it.copy(selection = ShoppingListSelection(entry.id, entry.name)) }
  }

  override fun onGroupRename(entry: ListEntry) {
    viewModel.analytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.EDIT))
    viewModel.state.update { it.copy(openList = OpenShoppingList(entry.id)) }
  }

  override fun onGroupRemove(entry: ListEntry) {
    viewModel.analytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.DELETE))
    // Runs in the ViewModel's scope, so the delete keeps going even if this view is destroyed
    // first.
    viewModel.viewModelScope.launch {
      viewModel.delete(entry)
    }
  }
}
