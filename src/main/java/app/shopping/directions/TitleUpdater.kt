/*
 * Sets the activity title, using the fragment's title argument when the state title is null.
 */
package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment

class TitleUpdater(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(value: String?) {
        fragment.requireActivity().setTitle(value ?: fragment.args.title)
    }
}
