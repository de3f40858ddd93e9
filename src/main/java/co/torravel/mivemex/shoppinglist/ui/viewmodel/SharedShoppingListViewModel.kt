/*
 * Exposes a read-only SharedShoppingListState flow that starts from
 * SharedShoppingListState(false).
 */
package co.torravel.mivemex.shoppinglist.ui.viewmodel

import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.SharedShoppingListState

class SharedShoppingListViewModel : BaseViewModel() {
    private val mutableState = MutableStateFlow(SharedShoppingListState(false))
    val state = mutableState.asStateFlow()
}
