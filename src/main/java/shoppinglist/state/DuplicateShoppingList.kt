/*
 * Holds a shopping list id together with a name as one value.
 */
package shoppinglist.state

data class DuplicateShoppingList(
  val shoppingListId: Long,
  val name: String
)
