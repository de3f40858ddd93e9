package shoppinglist.state

import app.data.model2.ShoppingListItem

data class ShoppingListUiState(
    val loader: ShimmerUiState = ShimmerUiState(true, false),
    val editShoppingList: EditShoppingList? = null,
    val editShoppingListItem: EditShoppingListItem? = null,
    val newShoppingListItem: NewShoppingListItem? = null,
    val showResults: Boolean = false,
    val showEmptyMessage: Boolean = false,
    val showMenu: Boolean = false,
    val popBackStack: Unit? = null,
    val showNoServerMessage: Function0<Unit>? = null,
    val title: String? = null,
    val isRefreshing: Boolean = false,
    val hasChanged: Boolean = false,
    /** The list's items as stored here (not deleted). */
    val items: List<ShoppingListItem> = emptyList(),
    /** Set once an item's tick has been stored and sent, until the screen has drawn its rows again. */
    val completedMessage: Boolean = false
)
