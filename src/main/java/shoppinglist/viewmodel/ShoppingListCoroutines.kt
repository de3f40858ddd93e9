package shoppinglist.viewmodel

import app.data.model2.ListEntry
import kotlinx.coroutines.flow.update

/** Shows the loaded list's name as the screen's title. */
internal class ShoppingListLoadedCoroutine(private val viewModel: ShoppingListViewModel, private val shoppingList: ListEntry) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(title = shoppingList.name) }
    }
}

/** Another screen changed the shopping lists: the open list is fetched again. */
internal class ShoppingListSessionListener(private val viewModel: ShoppingListViewModel) : Runnable {
    override fun run() {
        viewModel.reloadShoppingList()
    }
}

/** A duplication runs: the screen shows that it is busy. */
internal class DuplicateStartedCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(isRefreshing = true) }
    }
}

/** The copy is stored and shown: the screen is no longer busy. */
internal class DuplicateSucceededCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(isRefreshing = false) }
    }
}

/** The lists changed: the screen says so (the lists screen shows the copy on its return). */
internal class DuplicateFinishedCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(hasChanged = true) }
    }
}

/** The server could not be reached: the screen is no longer busy. */
internal class RecoverableDuplicateFailureCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(isRefreshing = false) }
    }
}

/** The list could not be duplicated: the screen closes. */
internal class DuplicateFailedCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.state.update { it.copy(popBackStack = Unit) }
    }
}
