/*
 * Shows a dialog with a search field above a scrolling list, and typing narrows the list to the
 * items that the caller's predicate accepts. The query lives in saveable state. Each change to it
 * recomputes the filtered list, which the lazy column renders through the caller's itemContent.
 * The dialog has no selection callback of its own, so picking an item and closing the dialog are
 * left to itemContent and onDismissRequest.
 */
package app.suggest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import components.SearchTextField
import components.TintedIcon
import components.TintedIconButton
import components.searchFieldColors
import designsystem.dialogContent
import dialog.TitledDialog

import app.theme.AppTheme

/**
 * A hoisted listState lets the caller keep or control the scroll position; the default is
 * remembered only for this composition. With the default itemContent, each row composes nothing
 * but still takes part in the list spacing.
 */
@Composable
fun <T> showSelectionDialog(
    onDismissRequest: () -> Unit,
    title: String,
    placeholder: String,
    items: List<T>,
    searchPredicate: ((item: T, query: String) -> Boolean)?,
    listState: LazyListState = rememberLazyListState(),
    itemContent: @Composable (item: T) -> Unit = {}
) {
    // TextFieldValue.Saver keeps the text together with its cursor and selection across
    // recreation, so the query survives a configuration change.
    val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    // Items matching the current query, recomputed when the items, the query or the predicate change
    val filteredItems = remember(items, searchPredicate, query.value) {
        derivedStateOf {
            // A null predicate lets every item through whatever is typed. Otherwise the predicate
            // also runs on an empty query, so it decides what an empty search shows; for example,
            // a contains check on "" accepts every item.
            items.filter { searchPredicate?.invoke(it, query.value.text) ?: true }
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    TitledDialog(onDismissRequest, title) {
        Column(
            modifier = Modifier.dialogContent(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium)
        ) {
            // This uses plain remember, not rememberSaveable, so after recreation the border
            // starts in the outline color until focus changes again.
            val isFocused = remember { mutableStateOf(false) }
            SearchTextField(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.medium)
                    .padding(top = AppTheme.dimensions.medium),
                value = query.value,
                colors = searchFieldColors(AppTheme.colors.outline),
                borderColor = if (isFocused.value) AppTheme.colors.primary else AppTheme.colors.outline,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                height = 52.dp,
                onValueChange = { query.value = it },
                trailingIcon = {
                    TintedIconButton(
                        icon = TintedIcon(
                            AppTheme.colors.onSurface,
                            if (query.value.text.isEmpty()) {
                                // With an empty query, the button shows the search icon and is
                                // disabled. Once there is text, it shows the cancel icon, and
                                // tapping it resets the query to an empty value, which brings back
                                // the unfiltered list.
                                R.drawable.ic_search_24_dp
                            } else {
                                R.drawable.ic_cancel_24dp
                            },
                            20.dp
                        ),
                        onClick = { query.value = TextFieldValue() },
                        enabled = query.value.text.isNotEmpty()
                    )
                },
                placeholder = placeholder,
                onFocusChanged = { isFocused.value = it.isFocused }
            )
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    start = AppTheme.dimensions.medium,
                    end = AppTheme.dimensions.medium,
                    bottom = AppTheme.dimensions.medium
                ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium)
            ) {
                // No key is given, so rows are identified by position. When filtering removes
                // items, the remaining ones shift up while listState keeps its old scroll index.
                items(filteredItems.value) { item ->
                    itemContent(item)
                }
            }
        }
    }
}
