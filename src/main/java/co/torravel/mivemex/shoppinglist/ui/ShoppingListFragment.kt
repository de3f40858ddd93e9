/*
 * Shows a shopping list's items in a RecyclerView and forwards every user action to a
 * ShoppingListViewModel. The view binding lives only from onCreateView to onDestroyView, while the
 * adapter and view model outlive it. On the first view the fragment loads or duplicates a list
 * according to its navigation arguments. It then sets viewModel.loading, so later recreated views
 * only reload. Options-menu choices and the adapter's item callbacks each become a single
 * view-model call.
 */
package co.torravel.mivemex.shoppinglist.ui

import app.shopping.adapter.ShoppingItemAdapter
import app.shopping.adapter.ShoppingItemAdapter.ItemListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.shopping.directions.BaseShoppingListFragment
import app.shopping.directions.ShoppingListFragmentArgs
import app.shopping.directions.ShoppingListViewModelLauncher
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import app.databinding.FrameLayoutBinding
import decoration.DividerItemDecoration
import analytics.events.VisitScreenShoppingList
import kotlinx.coroutines.launch
import app.data.model2.ShoppingListItem
import shoppinglist.viewmodel.ShoppingListViewModel

class ShoppingListFragment : BaseShoppingListFragment(), ItemListener, MenuProvider {

  /**
   * Non-null only between onCreateView and onDestroyView, which is why the lifecycle methods may
   * use binding!!.
   */
  internal var binding: FrameLayoutBinding? = null
  internal val viewModel: ShoppingListViewModel by viewModels()
  /**
   * The fragment is the adapter's ItemListener, and the adapter survives view destruction.
   */
  internal val adapter = ShoppingItemAdapter(this)
  internal val args: ShoppingListFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FrameLayoutBinding.inflate(inflater, container, false)
    .also { binding = it }
    .root

  override fun onDestroyView() {
    super.onDestroyView()
    (activity as? MenuHost)?.removeMenuProvider(this)
    (binding!!.divider as RecyclerView).adapter = null
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (binding!!.divider as RecyclerView).adapter = adapter

    (binding!!.divider as RecyclerView).apply {
      val dividerDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.divider_shopping_list
      )

      adapter = this@ShoppingListFragment.adapter

      // If the drawable resource resolves to null, the list is shown without dividers.
      if (dividerDrawable != null) {
        addItemDecoration(
          DividerItemDecoration(dividerDrawable)
        )
      }
    }
    // The view model outlives view recreation, so this flag separates the first view from later
    // ones, such as after a rotation.
    if (!viewModel.loading) {
      val shoppingListId: Long = args.shoppingListId
      val shallNotify: Boolean = args.notifyItems
      // Mode 0 shows the list, mode 1 duplicates it
      when (args.mode) {
        // The flag is inverted, so notifyItems=true reaches load as false.
        0 -> loadShoppingListItems(
          shoppingListId = shoppingListId,
          shallNotify = !shallNotify
        )
        1 -> viewModel.duplicateShoppingList(shoppingListId)
      }
      // It is set even for an unknown mode, in which case nothing is loaded.
      viewModel.loading = true
    } else {
      // Nothing is refetched while no list has loaded yet. The reload's subscription belongs to
      // the view model's disposables, not to the view.
      if (viewModel.shoppingListId != 0L) viewModel.reloadShoppingList()
    }

    viewLifecycleOwner.lifecycleScope.launch {
      ShoppingListViewModelLauncher(this@ShoppingListFragment)
    }
    // An observer added after the view lifecycle is created still receives onCreate, so the visit
    // is tracked once per view creation.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        analytics.trackWithDefaults(VisitScreenShoppingList.instance)
      }
    })
  }

  private fun loadShoppingListItems(shoppingListId: Long, shallNotify: Boolean) {
    viewModel.load(shoppingListId, shallNotify)
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    menuInflater.inflate(R.menu.menu_shopping_list_options, menu)
  }

  override fun onPrepareMenu(menu: Menu) {

  }

  /**
   * Returning false for unknown ids lets other menu handlers process the item.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    when (menuItem.itemId) {
      R.id.action_delete -> viewModel.delete()
      R.id.action_edit -> viewModel.edit()
      R.id.action_duplicate -> viewModel.duplicate()
      R.id.action_shopping_list_item_add -> viewModel.newShoppingListItem()
      else -> return false
    }
    return true
  }

  override fun onMenuClosed(menu: Menu) {

  }

  /**
   * The three item callbacks come from the adapter and pass the item straight to the view model.
   */
  override fun onItemToggle(item: ShoppingListItem) {
    viewModel.toggleChecked(item)
  }

  override fun onItemEdit(item: ShoppingListItem) {
    viewModel.editShoppingListItem(item)
  }

  override fun onItemDelete(item: ShoppingListItem) {
    viewModel.deleteShoppingListItem(item)
  }

}
