package shoppinglist.viewmodel

import analytics.events2.AnalyticsTracker
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import shoppinglist.ShoppingListRepository
import shoppinglist.ShoppingListRepositoryContract
import shoppinglist.local.ListCache
import shoppinglist.local.ListStore
import shoppinglist.state.ShoppingListsState

internal class ShoppingListsViewModel(
    repository: ShoppingListRepository,
    val listStore: ListStore,
    val listCache: ListCache,
    session: PatientRepositoryImpl,
    val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Constructor takes concrete types but stores the wider contracts, so callers cast back before
     * using concrete members.
     */
    val repository: ShoppingListRepositoryContract = repository
    val session: PatientDataSource = session

    private val _state = MutableStateFlow(ShoppingListsState())
    val stateFlow = _state.asStateFlow()

    /** The screen's requests go straight into the state. */
    val state: MutableStateFlow<ShoppingListsState> get() = _state

    /** The stored lists, paged; a new source each time the screen reads them again. */
    fun loadPages() = listCache.newSource()

    private val changeListener = ShoppingListsChangeListener(this)

    init {
        // The listener holds this view model, so the store's listener collection keeps it
        // reachable until the view model is cleared.
        listStore.listeners.add(changeListener)
    }

    override fun onCleared() {
        listStore.listeners.remove(changeListener)
        super.onCleared()
    }
}
