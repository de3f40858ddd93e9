package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

/**
 * Keys written here must match those read by EditShoppingListItemFragmentArgs.fromBundle. A null
 * subtitle still stores its key.
 */
data class EditShoppingListItemAction(
    val shoppingListItemId: Long,
    val subtitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_editShoppingListItem
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("shopping_list_item_id", this.shoppingListItemId)
            result.putString("subtitle", this.subtitle)
            return result
        }
}
