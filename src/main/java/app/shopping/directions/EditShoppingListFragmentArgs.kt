/*
 * Rebuilds the edit screen's arguments from a Bundle by reading the same two keys that
 * EditShoppingListAction writes. A missing key is an error and is never replaced with a default.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditShoppingListFragmentArgs(
    val shoppingListId: Long,
    val subtitle: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditShoppingListFragmentArgs {
            // Sets the loader before any value is read, so that any unparcelling the Bundle does
            // uses this class's loader.
            bundle.classLoader = EditShoppingListFragmentArgs::class.java.classLoader
            val __shopping_list_id : Long
            // Presence is checked first because getLong returns 0 for an absent key, and that 0
            // would otherwise pass silently as a list id.
            if (bundle.containsKey("shopping_list_id")) {
                __shopping_list_id = bundle.getLong("shopping_list_id")
            } else {
                throw IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            return EditShoppingListFragmentArgs(__shopping_list_id, __subtitle)
        }
    }
}
