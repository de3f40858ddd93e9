package shoppinglist.state

/**
 * A pending request to open the item editor for one item.
 */
data class EditShoppingListItem(
    val shoppingListItemId: Long
)
