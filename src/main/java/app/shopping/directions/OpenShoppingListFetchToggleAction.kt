/*
 * Describes the same action_openShoppingList move as OpenShoppingListAction and writes the same
 * five Bundle keys. Here, though, shoppingListActionId may be left out and then defaults to 0.
 * Because equals checks for this exact class, an instance is never equal to an
 * OpenShoppingListAction that holds the same values.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class OpenShoppingListFetchToggleAction(
    val shoppingListActionId: Int = 0,
    val shoppingListId: Long,
    val subtitle: String?,
    val shoppingListName: String?,
    val ignoreShoppingListFetch: Boolean,
) : NavDirections {
    /**
     * Shares its destination action with OpenShoppingListAction, so either class can be passed to
     * navigate to reach the same screen.
     */
    override val actionId: Int = R.id.action_openShoppingList
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("ignore_shopping_list_fetch", ignoreShoppingListFetch)
            result.putString("subtitle", subtitle)
            result.putLong("shopping_list_id", shoppingListId)
            result.putString("shopping_list_name", shoppingListName)
            result.putInt("shopping_list_action_id", shoppingListActionId)
            return result
        }

    /**
     * The flag is compared before the action id; the order affects only which mismatch ends the
     * check first, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenShoppingListFetchToggleAction) return false
        if (subtitle != other.subtitle) return false
        if (shoppingListId != other.shoppingListId) return false
        if (shoppingListName != other.shoppingListName) return false
        if (ignoreShoppingListFetch != other.ignoreShoppingListFetch) return false
        return shoppingListActionId == other.shoppingListActionId
    }

    /**
     * The flag is folded in before the action id, so the same values give a different code than
     * OpenShoppingListAction. Example with subtitle null, list id 1, name null, flag false and
     * action id 2: 0, then 1, then 31, then 2198, then 68140.
     */
    override fun hashCode(): Int {
        var result = subtitle?.hashCode() ?: 0
        result = result * 31 + shoppingListId.hashCode()
        result = result * 31 + (shoppingListName?.hashCode() ?: 0)
        result = result * 31 + ignoreShoppingListFetch.hashCode()
        result = result * 31 + shoppingListActionId
        return result
    }

    override fun toString(): String =
        "ActionOpenShoppingList(subtitle=$subtitle, shoppingListId=$shoppingListId, shoppingListName=$shoppingListName" +
            ", ignoreShoppingListFetch=$ignoreShoppingListFetch, shoppingListActionId=$shoppingListActionId)"
}
