package shoppinglist.viewmodel

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import analytics.events.EventLogger
import extensions.asFlowSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.model2.ListEntry
import app.patient2.PatientDataSource
import shoppinglist.ItemRepository
import shoppinglist.ShoppingListRepositoryContract
import shoppinglist.ShoppingListResult
import sync.Session
import sync.SyncManager
import analytics.events2.AnalyticsTracker
import app.ui2.BaseViewModel
import shoppinglist.state.ShoppingListUiState

class ShoppingListViewModel(

    val patientRepository: PatientDataSource,
    val shoppingListRepository: ShoppingListRepositoryContract,
    val shoppingListDataSource: ItemRepository,
    val syncManager: SyncManager,
    val session: Session,
    val analytics: EventLogger,
    val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val state = MutableStateFlow(ShoppingListUiState())

    val uiState = state.asFlowSource()

    /**
     * The count is computed once, on first access, and later state changes do not update it.
     */
    private val lazyItems = lazy { state.value.items.filter { it.isDispatchedItem }.size }

    val patientIdFlow = MutableStateFlow<Long?>(null)

    /**
     * Reading this before any list has loaded throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingList: ListEntry

    private var loading = false

    init {
        session.listeners.add(ShoppingListSessionListener(this))
    }

    /**
     * The property is set before the coroutine is launched, so code running afterwards sees the
     * new list.
     */
    private fun onShoppingListLoaded(list: ListEntry) {
        shoppingList = list
        viewModelScope.launch { ShoppingListLoadedCoroutine(this@ShoppingListViewModel, list)() }
    }

    /**
     * The started coroutine launches right away. If the patient fetch is empty, neither callback
     * below runs, so no finished or failed coroutine follows.
     */
    fun duplicateShoppingList(shoppingListId: Long) {
        viewModelScope.launch { DuplicateStartedCoroutine(this@ShoppingListViewModel)() }
        disposables.add(
            patientRepository.fetchRemotePatient()
                .flatMapSingle { patientId: Long ->
                    shoppingListRepository.duplicateShoppingList(patientId, shoppingListId)
                }
                .subscribe({ loadShoppingListResult: ShoppingListResult ->
                    when (loadShoppingListResult) {
                        is ShoppingListResult.Success -> {
                            analytics.logEvent(
                                "duplicate_shopping_list",
                                EventPropertiesWithoutValue("update_shopping_list", screen = "patient_shopping_list")
                            )
                            // This is flagged only on success, before the new list is stored.
                            session.listChanged = true
                            onShoppingListLoaded(loadShoppingListResult.shoppingList)
                            viewModelScope.launch { DuplicateSucceededCoroutine(this@ShoppingListViewModel)() }
                            viewModelScope.launch { DuplicateFinishedCoroutine(this@ShoppingListViewModel)() }
                        }
                        is ShoppingListResult.Failure -> if (loadShoppingListResult.recoverable) {
                            viewModelScope.launch { RecoverableDuplicateFailureCoroutine(this@ShoppingListViewModel)() }
                            viewModelScope.launch {
                                ShoppingListRecoveryCoroutine(this@ShoppingListViewModel, shoppingListId)()
                            }
                        } else {
                            onDuplicateFailed()
                        }
                    }
                }, {
                    // Stream errors from either the patient fetch or the duplicate call end like a
                    // non-recoverable failure.
                    onDuplicateFailed()
                })
        )
    }

    fun onDuplicateFailed() {
        viewModelScope.launch { DuplicateFailedCoroutine(this@ShoppingListViewModel)() }
    }
}
