/*
 * Provides the form for adding an item to a shopping list. It inflates a data-bound layout wired
 * to MeasurementSaveViewModel and its formState, and passes the text field's editor actions to
 * ShoppingListItemEditorActionListener. A save menu item, added to the hosting activity only while
 * the view is resumed, calls submit on the view model, and the later result event navigates up.
 * Two LiveData values from the view model drive an error snackbar and whether the save item is
 * enabled. The shopping list id from the navigation arguments is copied into the view model when
 * the view is created.
 */
package co.torravel.mivemex.shoppinglist.ui

import analytics.events.VisitScreenNewShoppingListItemEvent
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import co.torravel.mivemex.R
import com.google.android.material.appbar.MaterialToolbar
import app.databinding.InputShimmerBinding
import app.util.event.EventObserver
import app.shopping.directions.BaseNewShoppingListItemFragment
import app.shopping.directions.NewShoppingListItemFragmentArgs
import app.shopping.directions.ShoppingListItemEditorActionListener
import app.shared.BaseActivity
import util.setup
import shoppinglist.viewmodel.MeasurementSaveViewModel

class NewShoppingListItemFragment : BaseNewShoppingListItemFragment(),
    MenuProvider {

    val viewModel by viewModels<MeasurementSaveViewModel>()

    private val navArgs by navArgs<NewShoppingListItemFragmentArgs>()

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the view hierarchy is not
     * kept after the view is gone; the !! uses rely on that window.
     */
    private var binding: InputShimmerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputShimmerBinding.inflate(inflater, container, false).apply {
            viewModel = this@NewShoppingListItemFragment.viewModel
            item = this@NewShoppingListItemFragment.viewModel.formState
            // Bound LiveData expressions follow the view lifecycle, so they update only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.textInput.run {
            setup()
            setOnEditorActionListener(ShoppingListItemEditorActionListener(this@NewShoppingListItemFragment))
        }

        // The Boolean content is ignored: any result navigates up.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            view.findNavController().navigateUp()
        })

        (activity as? MenuHost)?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // A false value shows the empty-field error snackbar, and true does nothing.
        viewModel.isLoading3.observe(viewLifecycleOwner) { showErrorSnackbar(it) }
        // The save item is disabled while the value is true and enabled when it is false. It is
        // looked up in the activity's toolbar on each change, so nothing happens if the toolbar or
        // item is not there yet.
        viewModel.isError.observe(viewLifecycleOwner) { isLoading ->
            val menuItem = requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)
                ?.menu
                ?.findItem(R.id.action_save)
            menuItem?.isEnabled = isLoading.not()
        }
        // Set each time the view is created, so submits target the list from the navigation
        // arguments.
        viewModel.selectedId = navArgs.shoppingListId

        // Tracks the screen visit once the view lifecycle starts.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analytics.track(VisitScreenNewShoppingListItemEvent)
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_save, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returning true marks the save click as handled; any other item returns false so other menu
     * handlers can take it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.action_save -> {
            viewModel.submit()
            true
        }
        else -> false
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /** A blank name (the view model's name check false) is told in the activity's error snackbar. */
    private fun showErrorSnackbar(isValid: Boolean) {
        if (!isValid) (activity as? BaseActivity)?.showErrorSnackbar(R.string.fragment_shopping_list_item_field_cant_be_empty)
    }
}
