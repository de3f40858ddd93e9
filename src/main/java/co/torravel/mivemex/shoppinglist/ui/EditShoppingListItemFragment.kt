/*
 * Lets the user edit one shopping list item in a data-bound form backed by
 * MeasurementFormViewModel, with a save action in the host activity's toolbar. onCreateView
 * inflates the form and registers this fragment as a menu provider. onViewCreated attaches
 * observers and then asks the view model to load the item whose id comes from the navigation
 * arguments. Tapping save hands off to the view model. While it reports syncing, the save item is
 * disabled and a shimmer is shown, and a true message event navigates back up.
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
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import co.torravel.mivemex.R
import com.google.android.material.appbar.MaterialToolbar
import androidx.navigation.fragment.findNavController
import app.databinding.SearchFormBinding
import app.shopping.directions.BaseEditShoppingListItemFragment
import app.shopping.directions.EditShoppingListItemFragmentArgs
import app.util.event.EventObserver
import analytics.events.VisitScreenEditShoppingListItemEvent
import analytics.events2.AnalyticsTracker
import shoppinglist.viewmodel.MeasurementFormViewModel

class EditShoppingListItemFragment : BaseEditShoppingListItemFragment(), MenuProvider {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses below rely on that
     * window.
     */
    private var binding: SearchFormBinding? = null

    private val viewModel: MeasurementFormViewModel by viewModels()
    private val navArgs: EditShoppingListItemFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFormBinding.inflate(inflater, container, false)
            .apply {
                viewModel = this@EditShoppingListItemFragment.viewModel
                uiState = this@EditShoppingListItemFragment.viewModel.numberFormatter
                // Setting lifecycleOwner lets bound LiveData update the views. The menu provider
                // below uses the same owner, so the save item appears only while the view is
                // resumed and is removed when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }

        (activity as? MenuHost)?.addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        return binding!!.root
    }

    /**
     * Returns true only for the save item, which tells the host the click was consumed; other ids
     * return false so other providers can handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_save -> {
                viewModel.save()
                true
            }
            else -> false
        }
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        menuInflater.inflate(R.menu.menu_save, menu)
    }

    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            errorEvent.observe(viewLifecycleOwner, EventObserver<Boolean>(::showError))
            // Both observers follow the same isSyncing flag: while it is true, save is disabled so
            // it cannot be tapped again, and the shimmer is visible.
            isSyncing.observe(viewLifecycleOwner) { isSaving ->
                setMenuItemEnabled(R.id.action_save, !isSaving)
            }
            isSyncing.observe(viewLifecycleOwner) { isSyncing ->
                binding!!.shimmerLayout.isVisible = isSyncing
            }
            messageEvent.observe(viewLifecycleOwner, EventObserver<Boolean>(::showMessage))
        }

        // Runs on every view creation, so a recreated view asks for the item again.
        viewModel.load(navArgs.shoppingListItemId)

        // Reports the screen visit once the view has been created.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analytics.track(VisitScreenEditShoppingListItemEvent)
            }
        })
    }

    private fun setMenuItemEnabled(itemId: Int, enabled: Boolean) {
        // Looks up the toolbar in the activity, not in this fragment's view; the safe calls make
        // this a no-op when the toolbar or item is absent, for example before the menu is
        // inflated.
        requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)?.menu?.findItem(itemId)?.isEnabled = enabled
    }

    /** The item could not be loaded or saved. */
    private fun showError(failed: Boolean) {
        if (failed) showMessage(getString(R.string.shopping_list_no_server))
    }

    /** The item is saved: the editor closes. */
    private fun showMessage(saved: Boolean) {
        // Returns to the previous destination, closing the editor.
        if (saved) findNavController().navigateUp()
    }
}
