package app.shopping.directions

import model.ShoppingListHeader

internal class HeaderPairCombiner {
    /**
     * Same result as ::Pair, as a callable object taking (header, text).
     */
    operator fun invoke(header: ShoppingListHeader, text: String) = Pair(header, text)
}
