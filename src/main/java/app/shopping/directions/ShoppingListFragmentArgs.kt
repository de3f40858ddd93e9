package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * One shopping list's screen arguments (nav_shopping_list): the list's id, what to do with it
 * (mode 0 shows it, 1 duplicates it), its name as the title until the list loads, and whether its
 * items are not to be announced on load.
 */
data class ShoppingListFragmentArgs(
    val shoppingListId: Long,
    val mode: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val notifyItems: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListFragmentArgs {
            bundle.classLoader = ShoppingListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("shopping_list_id")) {
                throw IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListFragmentArgs(
                bundle.getLong("shopping_list_id"),
                bundle.getInt("shopping_list_action_id", 0),
                bundle.getString("shopping_list_name"),
                bundle.getString("subtitle"),
                bundle.getBoolean("ignore_shopping_list_fetch", false),
            )
        }
    }
}
