/*
 * Describes one move along the action_duplicateShoppingList navigation action and carries five
 * values for the screen it opens. Each read of arguments builds a new Bundle that stores these
 * values under fixed string keys. The receiving screen must read the same keys with the same
 * types, so renaming a key here without renaming it there loses the value. equals and hashCode
 * both use all five fields, so two instances built from the same values count as equal.
 */
package app.shopping.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class DuplicateShoppingListAction(
    val shoppingListActionId: Int,
    val shoppingListId: Long,
    val subtitle: String?,
    val shoppingListName: String?,
    val ignoreShoppingListFetch: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_duplicateShoppingList
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("shopping_list_action_id", this.shoppingListActionId)
            result.putString("subtitle", this.subtitle)
            result.putLong("shopping_list_id", this.shoppingListId)
            result.putString("shopping_list_name", this.shoppingListName)
            result.putBoolean("ignore_shopping_list_fetch", this.ignoreShoppingListFetch)
            return result
        }

    /**
     * The fields are checked in a different order than the constructor lists them, but all five
     * are compared, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicateShoppingListAction) return false
        if (subtitle != other.subtitle) return false
        if (shoppingListId != other.shoppingListId) return false
        if (shoppingListName != other.shoppingListName) return false
        if (shoppingListActionId != other.shoppingListActionId) return false
        return ignoreShoppingListFetch == other.ignoreShoppingListFetch
    }

    /**
     * Starts at 0 for a null subtitle, then folds in each field with multiplier 31, using the same
     * fields as equals so that equal objects get equal codes. Example with subtitle null, list id
     * 1, name null, action id 2 and flag false: 0, then 1, then 31, then 963, then 963*31+1237 =
     * 31090.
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
        "ActionDuplicateShoppingList(subtitle=$subtitle, shoppingListId=$shoppingListId, shoppingListName=$shoppingListName" +
            ", shoppingListActionId=$shoppingListActionId, ignoreShoppingListFetch=$ignoreShoppingListFetch)"
}
