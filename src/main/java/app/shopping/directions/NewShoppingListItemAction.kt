/*
 * Names the action_newShoppingListItem navigation action. Each read of arguments builds a new
 * Bundle with the list id and nullable subtitle, under the keys that
 * NewShoppingListItemFragmentArgs.fromBundle expects.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class NewShoppingListItemAction(
    val shoppingListId: Long,
    val subtitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_newShoppingListItem
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("shopping_list_id", this.shoppingListId)
            result.putString("subtitle", this.subtitle)
            return result
        }

    override fun toString(): String =
        "ActionNewShoppingListItem(shoppingListId=$shoppingListId, subtitle=$subtitle)"
}
