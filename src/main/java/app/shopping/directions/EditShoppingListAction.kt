/*
 * Names the action_editShoppingList navigation action. Each read of arguments builds a new Bundle
 * holding the list id and the nullable subtitle, under the keys that
 * EditShoppingListFragmentArgs.fromBundle reads back.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class EditShoppingListAction(
    val shoppingListId: Long,
    val subtitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_editShoppingList
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("shopping_list_id", this.shoppingListId)
            result.putString("subtitle", this.subtitle)
            return result
        }

    override fun toString(): String =
        "ActionEditShoppingList(shoppingListId=$shoppingListId, subtitle=$subtitle)"
}
