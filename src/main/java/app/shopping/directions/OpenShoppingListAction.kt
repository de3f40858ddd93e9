/*
 * Describes one move along the action_openShoppingList navigation action and carries five values
 * for the list screen. Each read of arguments builds a new Bundle that stores them under fixed
 * string keys. These are the same keys that DuplicateShoppingListAction and
 * OpenShoppingListFetchToggleAction use. equals and hashCode both cover all five fields, so
 * instances with equal values are interchangeable as map keys.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class OpenShoppingListAction(
    val shoppingListActionId: Int,
    val shoppingListId: Long,
    val subtitle: String?,
    val shoppingListName: String?,
    val ignoreShoppingListFetch: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_openShoppingList
    /**
     * The order of the puts does not affect lookups; only the keys and value types must match what
     * the receiving screen reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("subtitle", this.subtitle)
            result.putLong("shopping_list_id", this.shoppingListId)
            result.putString("shopping_list_name", this.shoppingListName)
            result.putInt("shopping_list_action_id", this.shoppingListActionId)
            result.putBoolean("ignore_shopping_list_fetch", this.ignoreShoppingListFetch)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenShoppingListAction) return false
        if (subtitle != other.subtitle) return false
        if (shoppingListId != other.shoppingListId) return false
        if (shoppingListName != other.shoppingListName) return false
        if (shoppingListActionId != other.shoppingListActionId) return false
        return ignoreShoppingListFetch == other.ignoreShoppingListFetch
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike. Example with subtitle null,
     * list id 1, name null, action id 2 and flag false: 0, then 1, then 31, then 963, then 31090.
     */
    override fun hashCode(): Int {
        var result = subtitle?.hashCode() ?: 0
        result = result * 31 + shoppingListId.hashCode()
        result = result * 31 + (shoppingListName?.hashCode() ?: 0)
        result = result * 31 + shoppingListActionId
        result = result * 31 + ignoreShoppingListFetch.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionOpenShoppingList(subtitle=$subtitle, shoppingListId=$shoppingListId, shoppingListName=$shoppingListName" +
            ", shoppingListActionId=$shoppingListActionId, ignoreShoppingListFetch=$ignoreShoppingListFetch)"
}
