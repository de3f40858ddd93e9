/*
 * Shows a snackbar with the no-server message and a retry label, and hands it the given callback
 * as the action.
 */
package app.shopping.directions

import co.torravel.mivemex.R
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment

class ListActionHandler(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(action: () -> Unit) {
        fragment.showSnackbarWithAction(R.string.shopping_list_no_server, R.string.shopping_list_retry) { action() }
    }
}
