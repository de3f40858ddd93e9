/*
 * Creates a shopping list for the current patient, either sized by a calorie limit or empty, and
 * reports progress through one NewShoppingListState flow. Both create paths take a name from
 * ShoppingListCreator, show loading, read the patient id from the session and call the repository.
 * On success they log analytics and publish the created list. A retryable failure stores a pending
 * action that repeats the same call, and other failures or errors hide loading. The calorie path
 * uses an Rx subscription kept in disposables, while the empty path uses a coroutine that awaits
 * the Rx sources.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel

import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.base.BaseViewModel
import creator.ShoppingListCreator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import androidx.lifecycle.viewModelScope
import model.ShoppingList
import preferences.ShoppingListPreferences
import shoppinglist.LoadShoppingListResult
import shoppinglist.ShoppingListRepository
import state.LoadingState
import state.NewShoppingListState
import tracking.ShoppingListCreatedResult
import tracking.ShoppingListStore
import user.UserSession

class NewShoppingListViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val userSession: UserSession,
    private val shoppingListStore: ShoppingListStore,
    private val mivemexAnalytics: AnalyticsTracker,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val shoppingListCreator: ShoppingListCreator,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(NewShoppingListState())
    val state = mutableState

    /**
     * Shared error sink for both create paths: loading is hidden first, so the error appears with
     * retry set to true.
     */
    private fun handleError(throwable: Throwable) {
        hideLoading()
        mutableState.update {
            it.copy(
                error = throwable
            )
        }
    }

    /**
     * Logs a store event whose action depends on whether the list has a foodId, sends a tracker
     * event, then publishes the list to the screen through state.
     */
    private fun onShoppingListCreated(shoppingList: ShoppingList) {
        shoppingListStore.logEvent(
            "new_shopping_list",
            EventPropertiesWithoutValue(
                category = "shopping_list",
                action = if (shoppingList.foodId == null) {
                    "manual_shopping_list"
                } else {
                    "auto_shopping_list"
                },
                label = "patient_shopping_list"
            )
        )
        mivemexAnalytics.track(ShoppingListCreatedResult(2), null)

        viewModelScope.launch {
            mutableState.update {
                it.copy(createdShoppingList = shoppingList)
            }
        }
    }

    /**
     * Sets loading with retry off, then stores the closure the screen can run to repeat the failed
     * call. The two updates are separate, so a collector may see the loading change before
     * pendingAction is set.
     */
    private fun setPendingAction(action: (() -> Unit)?) {
        mutableState.update {
            it.copy(
                loading = LoadingState(true, true),
                retry = false
            )
        }
        mutableState.update {
            it.copy(pendingAction = action)
        }
    }

    /**
     * For example, maxCalories 1800 gets its name from nameFor(1800), and that name is written to
     * state before the request starts.
     */
    fun createShoppingList(maxCalories: Int) {
        val name = shoppingListCreator.nameFor(maxCalories)
        mutableState.update {
            it.copy(name = name)
        }

        showLoading()

        val disposable = userSession.patientId()
            .flatMapSingle { patientId ->
                shoppingListRepository.create(patientId, name, maxCalories)
            }
            .subscribe(
                { result ->
                    when (result) {
                        is LoadShoppingListResult.Success -> {
                            onShoppingListCreated(shoppingList = result.shoppingList)
                        }
                        is LoadShoppingListResult.Failure -> {
                            // The retry closure captures the same maxCalories, so a retry repeats
                            // the identical request.
                            if (result.retryable) {
                                setPendingAction { createShoppingList(maxCalories) }
                            } else {
                                hideLoading()
                            }
                        }
                    }
                },
                { throwable ->
                    handleError(throwable)
                }
            )
        // Stored in the base class's disposables collection alongside the view model's other
        // subscriptions.
        disposables.add(disposable)
    }

    fun createEmptyShoppingList() {
        // Errors thrown by either await, including Rx errors surfaced as exceptions, reach
        // handleError through this handler.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            handleError(exception)
        }

        val name = shoppingListCreator.nameFor(null)

        showLoading()
        viewModelScope.launch(context = exceptionHandler) {
            // If no patient id is emitted, the coroutine returns without calling the repository.
            val patientId = userSession.patientId().awaitSingleOrNull() ?: return@launch
            val result = shoppingListRepository.create(patientId, name).await()
            when (result) {
                is LoadShoppingListResult.Success -> {
                    onShoppingListCreated(shoppingList = result.shoppingList)
                }
                is LoadShoppingListResult.Failure -> {
                    if (result.retryable) {
                        setPendingAction { createEmptyShoppingList() }
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Turns loading on with retry off; hideLoading flips both LoadingState arguments and turns
     * retry on.
     */
    fun showLoading() {
        mutableState.update {
            it.copy(
                loading = LoadingState(true, false),
                retry = false
            )
        }
    }

    fun hideLoading() {
        mutableState.update {
            it.copy(
                loading = LoadingState(false, true),
                retry = true
            )
        }
    }
}
