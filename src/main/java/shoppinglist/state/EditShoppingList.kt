package shoppinglist.state

/**
 * A pending request to open the list editor for one list.
 */
data class EditShoppingList(
    val shoppingListId: Long
)
