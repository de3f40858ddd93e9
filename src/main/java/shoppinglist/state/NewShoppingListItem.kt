package shoppinglist.state

/**
 * A pending request to add an item to one list.
 */
data class NewShoppingListItem(
    val shoppingListId: Long
)
