/*
 * UI state of the edit-shopping-list screen. Each Unit? field carries no data: only its being
 * non-null matters.
 */
package shoppinglist.state

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.UiText

data class EditShoppingListUiState(
    val loader: ShimmerUiState = ShimmerUiState(false, paused = true),
    val showMenu: Boolean = true,
    val popBackStack: Unit? = null,
    val nameError: EditShoppingListUiState.NameError? = null,
    val showKeyboard: Unit? = null,
    val hideKeyboard: Unit? = null,
    val showInputs: Boolean = true
) {
    sealed class NameError(val message: UiText) {
        /**
         * The only name error, with its message taken from a string resource.
         */
        object EmptyNameError : NameError(ResourceString(R.string.pantry_name_common_error_blank))
    }
}
