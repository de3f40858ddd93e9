/*
 * Rebuilds the item edit screen's arguments from a Bundle. It requires both the item id key and
 * the subtitle key, and throws IllegalArgumentException if either is missing.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditShoppingListItemFragmentArgs(
    val shoppingListItemId: Long,
    val subtitle: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditShoppingListItemFragmentArgs {
            // Sets the loader before any value is read, so that any unparcelling the Bundle does
            // uses this class's loader.
            bundle.classLoader = EditShoppingListItemFragmentArgs::class.java.classLoader
            val __shopping_list_item_id : Long
            // Checked first because getLong on an absent key returns 0 instead of failing, and 0
            // would be taken as a real item id.
            if (bundle.containsKey("shopping_list_item_id")) {
                __shopping_list_item_id = bundle.getLong("shopping_list_item_id")
            } else {
                throw IllegalArgumentException("Required argument \"shopping_list_item_id\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            return EditShoppingListItemFragmentArgs(__shopping_list_item_id, __subtitle)
        }
    }
}
