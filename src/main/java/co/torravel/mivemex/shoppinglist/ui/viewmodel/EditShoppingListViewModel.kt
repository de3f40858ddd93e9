/*
 * Keeps the edit-shopping-list screen state in a StateFlow that only this view model writes and
 * that is exposed read-only through state. setLoading toggles the loading flag, and the private
 * close sets close to Unit as a signal for the screen. A nested data-binding holder carries the
 * search query typed in the layout.
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel

import analytics.events2.AnalyticsTracker
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shoppinglist.ShoppingListRepository
import state.EditShoppingListState
import user.UserSession

class EditShoppingListViewModel(
    private val userSession: UserSession,
    private val shoppingListRepository: ShoppingListRepository,
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Id of the list being edited; it stays null until a caller assigns it.
     */
    var listId: Long? = null

    private val mutableState = MutableStateFlow(EditShoppingListState())
    val state = mutableState.asStateFlow()

    val searchQuery = SearchQueryHolder()
    private fun close() {
        mutableState.update {
            it.copy(
                close = Unit
            )
        }
    }

    fun setLoading(loading: Boolean) {
        mutableState.update {
            it.copy(
                loading = loading
            )
        }
    }

    inner class SearchQueryHolder : BaseObservable() {
        @get:Bindable
        var query: String? = null
            set(value) {
                // Notifying only on a real change keeps two-way binding from re-entering the
                // setter with the same value.
                if (value != field) {
                    field = value

                    viewModelScope.launch {
                    }

                    // generated binding id of this property
                    notifyPropertyChanged(12)
                }
            }
    }
}
