package shoppinglist.state

/**
 * The lists screen: one-shot requests (open, edit, duplicate, new list, clear the selection), each
 * cleared once handled, and what the screen shows.
 */
data class ShoppingListsState(
    val openShoppingList: OpenShoppingList? = null,
    val editShoppingList: EditShoppingList? = null,
    val duplicateShoppingList: DuplicateShoppingList? = null,
    val newShoppingList: Unit? = null,
    val selectionClear: Unit? = null,
    val isRefreshing: Boolean = false,
    val isListVisible: Boolean = true,
    val isEmptyVisible: Boolean = false
)
