/*
 * Reads the new-list screen's subtitle back from a Bundle, using the key that
 * NewShoppingListAction writes.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewShoppingListFragmentArgs(
    val subtitle: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewShoppingListFragmentArgs {
            bundle.classLoader = NewShoppingListFragmentArgs::class.java.classLoader
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            return NewShoppingListFragmentArgs(__subtitle)
        }
    }
}
