/*
 * Joins a new-item header and its text into a Pair, header first.
 */
package app.shopping.directions

import shoppinglist.state.NewShoppingListItem

internal class HeaderPairCombiner {
    operator fun invoke(header: NewShoppingListItem, text: String) = Pair(header, text)
}
