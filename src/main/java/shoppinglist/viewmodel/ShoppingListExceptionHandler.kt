package shoppinglist.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs any uncaught coroutine failure, then reloads the shopping list.
 */
class ShoppingListExceptionHandler(private val viewModel: ShoppingListViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logUnexpectedError(exception)
        viewModel.reloadShoppingList()
    }
}
