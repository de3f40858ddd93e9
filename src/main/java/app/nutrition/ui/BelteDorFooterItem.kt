package app.nutrition.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.galrotra.SearchFoodUiState
import app.meal.intent.FoodSearchEvent
import app.ui.button.ButtonKt2
import app.ui.button.IconPlacement

/**
 * Footer row that offers to add the current search query as an ingredient.
 */
internal class BelteDorFooterItem(
    val state: SearchFoodUiState,
    val onClick: (FoodSearchEvent) -> Unit,
    val sheetFocusRequester: SoftwareKeyboardController?,
    val isSkipped: State<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Shows only when isSkipped is true and no remote search is running; otherwise the footer
        // renders nothing.
        if (isSkipped.value) {
            if (!state.isRemoteSearching) {
                ButtonKt2.Button(
                    stringResource(R.string.add_ingredient, state.searchQueryTextField.annotatedString.text),
                    IconPlacement.NONE,
                    Modifier.fillMaxWidth(),
                    onClick = remember(onClick, sheetFocusRequester) {
                        FooterClickAction(0, onClick, sheetFocusRequester)
                    },
                    maxLines = 2,
                )
            }
        }
    }
}
