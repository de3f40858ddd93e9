/*
 * Pairs an edit request with a title, which is the shape NavigationCollector takes as input.
 */
package app.shopping.directions

import shoppinglist.state.EditShoppingListItem

class StateTitlePairCombiner(private val state: EditShoppingListItem, private val title: String) {
    fun combine(): Pair<EditShoppingListItem, String> {
        return Pair(state, title)
    }
}
