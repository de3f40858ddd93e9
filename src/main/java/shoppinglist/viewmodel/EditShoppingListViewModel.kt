package shoppinglist.viewmodel

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import analytics.events.ClickShoppingListAction
import analytics.events.ShoppingListActionType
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
import shoppinglist.ShoppingListItemSyncFunction
import shoppinglist.ShoppingListRepository
import shoppinglist.ShoppingListRepositoryContract
import shoppinglist.state.EditShoppingListUiState

internal class EditShoppingListViewModel(
    session: PatientRepositoryImpl,
    repository: ShoppingListRepository,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    private val session: PatientDataSource = session
    private val repository: ShoppingListRepositoryContract = repository

    val state = MutableStateFlow(EditShoppingListUiState())
    val stateFlow = state.asStateFlow()

    internal val observable = ShoppingListObservable()
    var shoppingListId: Long? = null

    fun updateShoppingList() {
        // Saves only when both an id and a name are set; the load observer sets both.
        shoppingListId?.let { id ->
            observable.name?.let { name ->
                viewModelScope.launch {
                    // Without a patient id the coroutine ends with no save, no tracking and no
                    // navigation.
                    val patientId = (session as PatientRepositoryImpl).fetchRemotePatientDto().awaitSingleOrNull() ?: return@launch
                    val shoppingListRepository = repository as ShoppingListRepository
                    val request = UpdateShoppingListRequest(name)
                    val update = shoppingListRepository.handleErrors(
                        shoppingListRepository.service.update(patientId, id, request).i(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    )
                    // If this chain throws, tracking and popping back are skipped.
                    io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(update, ShoppingListItemSyncFunction(shoppingListRepository, id, name, 1)).await()
                    mivemexAnalytics.track(ClickShoppingListAction(ShoppingListActionType.SAVE_EDIT))
                    // Unit marks a one-shot event for the screen to consume.
                    state.update { it.copy(popBackStack = Unit) }
                }
            }
        }
    }

    /**
     * Unit requests the action; the matching Handled call resets it to null so it fires once.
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
                // Skips the state update and binding notification when the name is unchanged.
                if (name != field) {
                    field = name
                    viewModelScope.launch {
                        state.update {
                            it.copy(
                                nameError = if (this@ShoppingListObservable.name.isNullOrBlank()) {
                                    EditShoppingListUiState.Error.Name.EMPTY
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    // notifies the bindings of the name property
                    e(12)
                }
            }
    }
}
