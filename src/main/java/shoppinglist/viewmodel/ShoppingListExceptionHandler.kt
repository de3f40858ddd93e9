/*
 * Handles uncaught exceptions in coroutines for the shopping list screen: each one is logged as
 * unexpected and the view model reloads its shopping list. It registers under the
 * CoroutineExceptionHandler key, so it takes the place of any other handler in the same context.
 */
package shoppinglist.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ui2.BaseViewModel

class ShoppingListExceptionHandler(private val viewModel: ShoppingListViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        BaseViewModel.logUnexpectedError(exception)
        viewModel.reloadShoppingList()
    }
}
