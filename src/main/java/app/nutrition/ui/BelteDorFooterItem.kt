/*
 * Adds a full-width footer button to the search list that starts the server-side search for the
 * current query. The button is composed only while isSkipped holds true and no remote search is
 * running. Its label is the query's plain text placed into the add_ingredient string. A click
 * sends a RemoteSearchIntent through onClick and then hides the keyboard.
 */
package app.nutrition.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.galrotra.SearchFoodsUiState
import app.meal.intent.FoodSearchEvent
import app.ui.button.Button
import app.ui.button.IconPlacement
import co.torravel.mivemex.R

/**
 * Footer row that offers to search the server's foods for the current query (the stored foods
 * show above it).
 */
internal class BelteDorFooterItem(
    val state: SearchFoodsUiState,
    val onClick: (FoodSearchEvent) -> Unit,
    val sheetFocusRequester: SoftwareKeyboardController?,
    val isSkipped: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading isSkipped.value during composition subscribes this item to that state, so the
        // footer appears or disappears as soon as the value flips.
        if (isSkipped.value) {
            // While isRemoteSearching is true the button is left out, so a second request can't be
            // started from it until the current one ends.
            if (!state.isRemoteSearching) {
                Button(
                    stringResource(R.string.add_ingredient, state.searchQueryTextField.annotatedString.text),
                    IconPlacement.NONE,
                    Modifier.fillMaxWidth(),
                    // The server's search, then the keyboard hides.
                    onClick = remember(onClick, sheetFocusRequester) {
                        {
                            onClick(FoodSearchEvent.RemoteSearchIntent("button"))
                            // With a null controller only the event fires; the keyboard is hidden
                            // only after the event has been sent.
                            sheetFocusRequester?.hide()
                        }
                    },
                )
            }
        }
    }
}
