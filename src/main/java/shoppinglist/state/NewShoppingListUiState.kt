/*
 * Screen state for creating a shopping list; a non-null openShoppingList names the list to open.
 */
package shoppinglist.state

data class NewShoppingListUiState(
  val loader: ShimmerUiState = ShimmerUiState(false, false),
  val showOptions: Boolean = true,
  val error: Throwable? = null,
  val showNoServerMessage: Function0<Unit>? = null,
  val openShoppingList: OpenShoppingList? = null,
  val title: String? = null
)
