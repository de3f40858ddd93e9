/*
 * Names the action_newShoppingList navigation action. Its only argument, the nullable subtitle,
 * goes into a new Bundle on each read of arguments.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class NewShoppingListAction(
    val subtitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_newShoppingList
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("subtitle", this.subtitle)
            return result
        }

    override fun toString(): String = "ActionNewShoppingList(subtitle=$subtitle)"
}
