/*
 * Holds the shopping-lists screen state in a read-only StateFlow. It also ties a
 * ShoppingListsListener, built with this view model, to the shared ShoppingListsEvents for the
 * view model's lifetime.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel

import analytics.events2.AnalyticsTracker
import cache.ShoppingListsEvents
import cache.ShoppingListsStorage
import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import listeners.ShoppingListsListener
import shoppinglist.ShoppingListRepository
import state.ShoppingListsState
import user.UserSession

class ShoppingListsViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListsEvents: ShoppingListsEvents,
    private val shoppingListsStorage: ShoppingListsStorage,
    private val userSession: UserSession,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ShoppingListsState())
    val state = mutableState.asStateFlow()

    private val shoppingListsListener = ShoppingListsListener(this)

    init {
        shoppingListsEvents.listeners += shoppingListsListener
    }

    override fun onCleared() {
        // Unregistering here undoes the init registration; without it the events object would keep
        // this view model reachable after it is cleared.
        shoppingListsEvents.listeners -= shoppingListsListener
        super.onCleared()
    }
}
