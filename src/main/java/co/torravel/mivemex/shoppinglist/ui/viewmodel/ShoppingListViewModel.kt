/*
 * Backs a single shopping-list screen: it tracks the loaded list, duplicates lists through the
 * repository and signals navigation through ShoppingListState. A ShoppingListListener is
 * registered on the shared ShoppingListEvents at construction and removed in onCleared, so the
 * registration lasts as long as the view model. Duplication runs an Rx chain from the patient id
 * to the repository. Its outcome either updates loading, a retry action, the caches and the
 * changes flag, or pops the back stack.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel

import analytics.events2.AnalyticsTracker
import cache.ShoppingListEvents
import cache.ShoppingListsCache
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.ShoppingListListener
import model.ShoppingList
import shoppinglist.LoadShoppingListResult
import shoppinglist.ShoppingListCache
import shoppinglist.ShoppingListRepository
import state.ShoppingListState
import tracking.ShoppingListStore
import user.UserSession

class ShoppingListViewModel(
    private val userSession: UserSession,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListCache: ShoppingListCache,
    private val shoppingListsCache: ShoppingListsCache,
    private val shoppingListEvents: ShoppingListEvents,
    private val shoppingListStore: ShoppingListStore,
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * The last list loaded here; onShoppingListLoaded sets it before the cache write starts.
     */
    var shoppingList: ShoppingList? = null
    var isDuplicating = false

    private val mutableState = MutableStateFlow(ShoppingListState())
    val state = mutableState.asStateFlow()

    /**
     * Created on first access, so the session is asked for the patient-id source only once per
     * view model.
     */
    val patientId by lazy { userSession.patientId() }

    val selectedShoppingList = MutableStateFlow<ShoppingList?>(null)

    private val shoppingListListener = ShoppingListListener(this)

    init {
        shoppingListEvents.listeners += shoppingListListener
    }

    /**
     * The field is updated synchronously, but the cache write is launched in viewModelScope, so it
     * is cancelled if the view model is cleared first.
     */
    private fun onShoppingListLoaded(shoppingList: ShoppingList) {
        this.shoppingList = shoppingList
        viewModelScope.launch {
            shoppingListCache.update(shoppingList)
        }
    }

    fun duplicateShoppingList(shoppingLisId: Long) {
        viewModelScope.launch {
            mutableState.update { it.copy(loading = true) }
        }

        val disposable = userSession.patientId()
            .flatMapSingle { patientId ->
                shoppingListRepository.duplicate(patientId, shoppingLisId)
            }
            .subscribe(
                { result ->
                    if (result is LoadShoppingListResult.Success) {
                        shoppingListStore.logEvent(
                            "duplicate_shopping_list",
                            EventPropertiesWithoutValue(
                                category = "update_shopping_list",
                                label = "patient_shopping_list"
                            )
                        )
                        // Marks the shared events object as changed before the loaded list and
                        // both caches are updated.
                        shoppingListEvents.hasChanges = true
                        onShoppingListLoaded(result.shoppingList)
                        viewModelScope.launch {
                            mutableState.update { it.copy(loading = false) }
                        }
                        viewModelScope.launch {
                            shoppingListsCache.refresh()
                        }
                    } else if ((result as LoadShoppingListResult.Failure).retryable) {
                        // Any non-success result is cast to Failure. A retryable one clears
                        // loading and stores a retry action that repeats the duplication with the
                        // same id.
                        viewModelScope.launch {
                            mutableState.update { it.copy(loading = false) }
                        }
                        viewModelScope.launch {
                            mutableState.update {
                                it.copy(retryAction = { duplicateShoppingList(shoppingLisId) })
                            }
                        }
                    } else {
                        // Non-retryable failures and stream errors both leave the screen through
                        // popBackStack.
                        popBackStack()
                    }
                },
                {
                    popBackStack()
                }
            )
        disposables.add(disposable)
    }

    /**
     * Sets popBackStack to Unit as a navigation signal for the screen.
     */
    fun popBackStack() {
        viewModelScope.launch {
            mutableState.update { it.copy(popBackStack = Unit) }
        }
    }

    override fun onCleared() {
        // Removing the listener before super keeps the shared events object from holding on to
        // this cleared view model.
        shoppingListEvents.listeners -= shoppingListListener
        super.onCleared()
    }
}
