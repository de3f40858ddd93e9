/*
 * Carries the id and name of a shopping list to open.
 */
package shoppinglist.state

data class OpenShoppingList(
  val shoppingListId: Long,
  val name: String
)
