/*
 * Renders the food search screen and its result rows, sending each action as a FoodSearchEvent
 * through onEvent. The query field reports every edit as QueryChangeIntent. The keyboard's search
 * action sends RemoteSearchIntent with "keyboard" and then hides the keyboard.
 * state.isRemoteSearching decides what the list shows: either the rows of searchPagingItems, or
 * the rows of historyPagingItems followed by a footer. A refresh error in searchPagingItems is
 * reported as FoodLoadError. SearchResultsList and SectionTitle supply a tappable food row and a
 * section heading.
 */
package app.nutrition.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.galrotra.SearchFoodResultUiState
import app.galrotra.SearchFoodsUiState
import app.meal.intent.FoodSearchEvent
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * The food search of a diary meal's food: the query, the stored foods that match it with a button
 * that searches the server's foods, or, once that search runs, the server's results. A tap on a
 * food picks it.
 */
@Composable
fun FoodScreen(
    state: SearchFoodsUiState,
    historyPagingItems: LazyPagingItems<SearchFoodResultUiState>,
    searchPagingItems: LazyPagingItems<SearchFoodResultUiState>,
    onEvent: (FoodSearchEvent) -> Unit,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    // This can be null when no software keyboard controller is available, which is why hide is
    // called through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // A failed server search is handed on once per failure.
    val remoteError = (searchPagingItems.loadState.refresh as? LoadState.Error)?.error
    // The effect restarts only when the error object changes, so recompositions that keep the same
    // error do not send it again. When refresh is no longer an error, the key becomes null and
    // nothing is sent.
    LaunchedEffect(remoteError) {
        remoteError?.let { onEvent(FoodSearchEvent.FoodLoadError(it)) }
    }
    // Passed on as a State so the footer can read the current value. The check uses isNotBlank, so
    // a query of only spaces counts as having no query.
    val hasQuery = rememberUpdatedState(state.searchQueryTextField.text.isNotBlank())
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onFinished) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.activity_food_search_title), color = AppTheme.colors.onSurface)
        }
        OutlinedTextField(
            value = state.searchQueryTextField,
            onValueChange = { onEvent(FoodSearchEvent.QueryChangeIntent(it)) },
            placeholder = { Text(stringResource(R.string.search_food_search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onEvent(FoodSearchEvent.RemoteSearchIntent("keyboard"))
                keyboard?.hide()
            }),
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The flag chooses the branch, not the query text. Whenever the flag is false, the
            // history heading, the history rows and the footer are shown, whatever the field
            // holds.
            if (state.isRemoteSearching) {
                item { SectionTitle(text = stringResource(R.string.activity_food_search_results_text)) }
                // For each index, the function returned by BelteDorItemLambdaAlt is invoked with
                // the item scope and that index. This branch adds no footer.
                items(searchPagingItems.itemCount) { index -> BelteDorItemLambdaAlt(searchPagingItems, onEvent)(this, index) }
            } else {
                item { SectionTitle(text = stringResource(R.string.activity_food_search_history)) }
                items(historyPagingItems.itemCount) { index -> BelteDorItemLambda(historyPagingItems, onEvent)(this, index) }
                // A single extra item after the history rows. It receives the state, onEvent, the
                // keyboard controller and the hasQuery State.
                item { BelteDorFooterItem(state, onEvent, keyboard, hasQuery)(this) }
            }
        }
    }
}

/** One food of the results; a tap picks it by its id. */
@Composable
fun SearchResultsList(
    item: SearchFoodResultUiState,
    modifier: Modifier = Modifier,
    onItemSelected: (FoodSearchEvent) -> Unit,
) {
    // clickable comes before padding, so the 12 dp above and below the name is part of the tap
    // area. A tap sends only the item's id.
    Text(
        item.name,
        color = AppTheme.colors.onSurface,
        modifier = modifier.fillMaxWidth().clickable { onItemSelected(FoodSearchEvent.FoodSelected(item.id)) }.padding(vertical = 12.dp),
    )
}

@Composable
fun SectionTitle(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier is applied first, and only vertical padding is added to it.
    Text(text, color = AppTheme.colors.onSurfaceVariant, modifier = modifier.padding(vertical = 8.dp))
}
