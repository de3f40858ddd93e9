package shopping

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.ActivityShoppingListBinding
import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity

/**
 * Titles the shopping lists' activity after the screen shown: an opened list by its name, any
 * other screen by its label.
 */
class ShoppingListDestinationListener(
    private val activity: ShoppingListActivity,
    private val binding: ActivityShoppingListBinding
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        binding.titleText.text = arguments?.getString("shopping_list_name") ?: destination.label
        activity.invalidateOptionsMenu()
    }
}
