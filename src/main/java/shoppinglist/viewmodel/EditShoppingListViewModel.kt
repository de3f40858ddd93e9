/*
 * A view model for renaming one shopping list. loadShoppingList reads the list on an IO thread and
 * hands the result, on the main thread, to LoadShoppingListObserver or LoadErrorObserver. Those
 * observers fill shoppingListId and observable.name, or ask the screen to close. The bound name
 * observable re-checks the name on each change and writes any error into state. updateShoppingList
 * sends the new name for the current patient, tracks a save event and then asks the screen to pop.
 * Keyboard requests are one-shot values in state that the screen resets through the Handled
 * methods.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import analytics.events.AnalyticsAction
import analytics.events.ClickShoppingListAction
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.ui2.BaseViewModel
import co.torravel.mivemex.shoppinglist.network.UpdateShoppingListRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import shoppinglist.ShoppingListItemLookup
import shoppinglist.ShoppingListItemSyncFunction
import shoppinglist.ShoppingListRepository
import shoppinglist.ShoppingListRepositoryContract
import shoppinglist.state.EditShoppingListUiState

internal class EditShoppingListViewModel(
    session: PatientRepositoryImpl,
    repository: ShoppingListRepository,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Both fields hold the constructor arguments under interface types, and updateShoppingList
     * casts them back, so they must stay PatientRepositoryImpl and ShoppingListRepository
     * instances.
     */
    private val session: PatientDataSource = session
    private val repository: ShoppingListRepositoryContract = repository

    /**
     * Public and mutable because the load observers update it directly, not only this class.
     */
    val state = MutableStateFlow(EditShoppingListUiState())
    val stateFlow = state.asStateFlow()

    internal val observable = ShoppingListObservable()
    /**
     * Stays null until a Loaded result arrives.
     */
    var shoppingListId: Long? = null

    /**
     * Loads the list as stored here; the load observer sets its id and name, and a list not
     * stored here closes the screen.
     */
    fun loadShoppingList(shoppingListId: Long) {
        // The lookup runs on an IO thread, but both observers run on the main thread because they
        // write state and the bound observable.
        disposables.add(
            Single.fromCallable(ShoppingListItemLookup(repository, 1, shoppingListId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadShoppingListObserver(this), LoadErrorObserver(this))
        )
    }

    /** Saves the list under the name the screen gives (its id and name come from the load). */
    fun updateShoppingList(id: Long, name: String) {
        viewModelScope.launch {
            // If the patient source yields no value, the coroutine ends without saving, tracking
            // or closing the screen.
            val patientId = (session as PatientRepositoryImpl).fetchRemotePatient().awaitSingleOrNull() ?: return@launch
            val shoppingListRepository = repository as ShoppingListRepository
            val request = UpdateShoppingListRequest(name)
            val update = ShoppingListRepository.processShoppingListResponse(shoppingListRepository,
                shoppingListRepository.service.update(patientId, id, request).subscribeOn(Schedulers.io())
            ) as Single<Any>
            // If the update fails, SingleResumeNext subscribes to the Single built by
            // ShoppingListItemSyncFunction instead. If that also fails, await throws, and the
            // tracking and pop below are skipped.
            io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(update, ShoppingListItemSyncFunction(shoppingListRepository, id, name, 1) as Function<Throwable, Single<Any>>).await()
            mivemexAnalytics.track(ClickShoppingListAction(AnalyticsAction.SAVE_EDIT))
            state.update { it.copy(popBackStack = Unit) }
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so a second Unit would not emit unless the
     * Handled call first reset the field to null.
     */
    fun hideKeyboard() {
        viewModelScope.launch {
            state.update { it.copy(hideKeyboard = Unit) }
        }
    }

    fun hideKeyboardHandled() {
        viewModelScope.launch {
            state.update { it.copy(hideKeyboard = null) }
        }
    }

    fun showKeyboard() {
        viewModelScope.launch {
            state.update { it.copy(showKeyboard = Unit) }
        }
    }

    fun showKeyboardHandled() {
        viewModelScope.launch {
            state.update { it.copy(showKeyboard = null) }
        }
    }

    inner class ShoppingListObservable : androidx.databinding.BaseObservable() {

        var name: String? = null
            set(name) {
                // Setting the same name again skips re-validation and the binding notification.
                if (name != field) {
                    field = name
                    // The check reads the property when the coroutine runs, so it sees the latest
                    // name: "" or "  " gives EmptyNameError, and "Milk" clears it.
                    viewModelScope.launch {
                        state.update {
                            it.copy(
                                nameError = if (this@ShoppingListObservable.name.isNullOrBlank()) {
                                    EditShoppingListUiState.NameError.EmptyNameError
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    // notifies the bindings of the name property
                    notifyPropertyChanged(12)
                }
            }
    }
}
