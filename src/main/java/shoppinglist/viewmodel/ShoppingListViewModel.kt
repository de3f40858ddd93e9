package shoppinglist.viewmodel

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import analytics.events.EventLogger
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.model2.ListEntry
import app.patient2.PatientDataSource
import shoppinglist.ItemRepository
import shoppinglist.ResourceSyncFunction
import shoppinglist.ShoppingListItemLookup
import shoppinglist.ShoppingListItemRepository
import shoppinglist.ShoppingListRepository
import app.data.model2.ShoppingListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import androidx.paging.PagingData
import shoppinglist.state.EditShoppingList
import shoppinglist.state.EditShoppingListItem
import shoppinglist.state.NewShoppingListItem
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

    val uiState = state.asStateFlow()

    /** The items the screen lists, as pages for its adapter; built on first access. */
    val lazyItems = lazy { uiState.map { PagingData.from(it.items) } }

    val patientIdFlow = MutableStateFlow<Long?>(null)

    /**
     * Reading this before any list has loaded throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingList: ListEntry

    /** Set once the screen has acted on its arguments, so a recreated view does not repeat it. */
    internal var loading = false

    /** The list the screen shows; set by load, read by every reload. */
    var shoppingListId = 0L

    private val sessionListener = ShoppingListSessionListener(this)

    init {
        session.listeners.add(sessionListener)
    }

    override fun onCleared() {
        session.listeners.remove(sessionListener)
        super.onCleared()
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
                        is ShoppingListResult.Loaded -> {
                            analytics.logEvent(
                                "duplicate_shopping_list",
                                EventPropertiesWithoutValue("update_shopping_list", label = "patient_shopping_list")
                            )
                            // This is flagged only on success, before the new list is stored.
                            session.listChanged = true
                            onShoppingListLoaded(loadShoppingListResult.shoppingList)
                            viewModelScope.launch { DuplicateSucceededCoroutine(this@ShoppingListViewModel)() }
                            viewModelScope.launch { DuplicateFinishedCoroutine(this@ShoppingListViewModel)() }
                        }
                        is ShoppingListResult.Failed -> if (loadShoppingListResult.retryable) {
                            viewModelScope.launch { RecoverableDuplicateFailureCoroutine(this@ShoppingListViewModel)() }
                            DuplicateShoppingListAction(this@ShoppingListViewModel, shoppingListId).run()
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

    /**
     * Shows the list as stored here; a list not stored here (or gone) is fetched from the server
     * by a reload.
     */
    fun load(shoppingListId: Long, shallNotify: Boolean) {
        this.shoppingListId = shoppingListId
        disposables.add(
            Single.fromCallable(ShoppingListItemLookup(shoppingListRepository, 1, shoppingListId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadCompletedConsumer(this, shallNotify), ErrorConsumer(this))
        )
    }

    /**
     * Sends the patient's pending changes, then fetches the list again from the server and stores
     * it (ResourceSyncFunction kind 0). Without a stored patient the screen closes.
     */
    fun reloadShoppingList() {
        val repository = shoppingListRepository as ShoppingListRepository
        state.update { it.copy(isRefreshing = true) }
        disposables.add(
            (ShoppingListRepository.processShoppingListResponse(repository,
                patientRepository.fetchRemotePatient()
                    .flatMapSingle { patientId: Long ->
                        ResourceSyncFunction(repository, 0, shoppingListId).apply(patientId) as Single<*>
                    }
                    .toSingle()) as Single<Any>)
                .onErrorResumeNext { error: Throwable ->
                    ShoppingListRepository.recoverFromNetworkError(repository, error) as Single<Any>
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onShoppingListLoadCompleted(result) }, { error -> onLoadShoppingListFailure(error) })
        )
    }

    /** A list loaded is shown; a network failure offers a retry; any other failure closes the screen. */
    fun onShoppingListLoadCompleted(result: Any) {
        state.update { it.copy(isRefreshing = false) }
        when (result) {
            is ShoppingListResult.Loaded -> {
                applyShoppingList(result.shoppingList)
                state.update { it.copy(loader = it.loader.copy(visible = false, paused = true), showMenu = true) }
            }
            is ShoppingListResult.Failed -> if (result.retryable) {
                state.update { it.copy(showNoServerMessage = { reloadShoppingList() }) }
            } else {
                state.update { it.copy(popBackStack = Unit) }
            }
        }
    }

    fun onLoadShoppingListFailure(error: Throwable) {
        state.update { it.copy(isRefreshing = false, popBackStack = Unit) }
    }

    /** Keeps the list and shows its items as stored here. */
    fun applyShoppingList(shoppingList: ListEntry) {
        onShoppingListLoaded(shoppingList)
        val items = (shoppingListDataSource as ShoppingListItemRepository).database.shoppingListItemDao
            .loadActiveByShoppingListId(shoppingList.recordId)
        state.update { it.copy(items = items, showResults = items.isNotEmpty(), showEmptyMessage = items.isEmpty()) }
    }

    /** Ticks an item (or unticks it) and sends the change. */
    fun toggleChecked(item: ShoppingListItem) {
        viewModelScope.launch(ShoppingListExceptionHandler(this)) { ToggleCompletedAction(this@ShoppingListViewModel, item).run() }
    }

    /** Deletes an item here and on the server, then starts a sync. */
    fun deleteShoppingListItem(item: ShoppingListItem) {
        viewModelScope.launch(ShoppingListExceptionHandler(this)) { DeleteShoppingListItemCoroutine(this@ShoppingListViewModel, item)() }
    }

    /** Opens the list's editor. */
    fun edit() {
        state.update { it.copy(editShoppingList = EditShoppingList(shoppingListId)) }
    }

    /** Opens the editor of a new item of this list. */
    fun newShoppingListItem() {
        state.update { it.copy(newShoppingListItem = NewShoppingListItem(shoppingListId)) }
    }

    /** Opens an item's editor. */
    fun editShoppingListItem(item: ShoppingListItem) {
        state.update { it.copy(editShoppingListItem = EditShoppingListItem(item.recordId)) }
    }

    /** Copies this list (the screen then shows the copy). */
    fun duplicate() = duplicateShoppingList(shoppingListId)

    /** Deletes this list on the server and here, then closes the screen. */
    fun delete() {
        viewModelScope.launch(ShoppingListExceptionHandler(this)) {
            val repository = shoppingListRepository as ShoppingListRepository
            val patientId = patientRepository.fetchRemotePatient().awaitSingleOrNull() ?: return@launch
            repository.service.delete(patientId, shoppingListId).await()
            repository.deleteShoppingList(shoppingListId)
            session.listChanged = true
            state.update { it.copy(popBackStack = Unit) }
        }
    }

    fun onDuplicateFailed() {
        viewModelScope.launch { DuplicateFailedCoroutine(this@ShoppingListViewModel)() }
    }
}
