/*
 * Renders a paged search-results screen with a top bar of filter chips, pull-to-refresh, and modal
 * bottom sheets for sorting and three multi-select filters. SydaFenScreen holds only screen-local
 * state: the pull flag, which sheet is open, and the sheet's animation state. It derives the
 * selected filter names from uiState, and every user choice leaves as a SydaFenEvent through
 * onEvent instead of changing uiState directly. Each sheet edits its own working copy and reports
 * it only on confirm, after which the screen hides the sheet and then clears the open-sheet type.
 * Paging load states decide between the full loading screen, the list footer's spinner or retry
 * button, and error events.
 */
package app.sydafen.ui

import co.torravel.mivemex.R
import ui.state2.rememberFloatStateHolder
import app.pullrefresh.pullToRefresh
import app.ui.scroll.scrolledOffset
import app.ui.progress.CircularProgressIndicator
import ui.state2.rememberMutableStateListOf
import app.ui.event.EventEffect
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import analytics.events.VisitScreenSydaFenEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.filter.sheet.CheckboxOptionRow
import app.filter.sheet.FilterBottomSheet
import app.filter.sheet.RadioOptionRow
import app.filter.sheet.TopBar
import app.analytics4.TrackEvent
import app.filter.sheet.ItemSurface
import sydafen.event.SydaFenEvent
import sydafen.SydaFenResultUiState
import sydafen.SydaFenUiState
import app.ui.button.AppButton
import app.ui.button.IconPlacement
import app.dialog.ModalBottomSheet

/**
 * Multi-select sheet over SydaFenUiState.CountryUiState entries; checkbox taps change only a local
 * working list, and onSelectionChanged receives the ids once the sheet's confirm action runs.
 */
@Composable
fun SpecialtyFilterSection(
    onDismiss: () -> Unit,
    onSelectionChanged: (List<Int>) -> Unit,
    specialties: List<SydaFenUiState.CountryUiState>,
    selectedIds: List<Int>
): Unit {
    // Working copy built from selectedIds; toggles edit this list, not the caller's, so dismissing
    // without confirming leaves the caller's selection unchanged.
    val selected = rememberMutableStateListOf(*selectedIds.toTypedArray())
    val title = stringResource(R.string.professional_search_filter_country)
    // toList hands the caller a plain copy, so later toggles in this sheet cannot alter the list
    // the caller already received.
    FilterBottomSheet(
        title,
        onDismiss,
        { onSelectionChanged(selected.toList()) },
    ) {
        // Keying rows by id ties each row's remembered derivedStateOf to its own entry, so a row
        // recomposes only when its own membership flips; unchecking removes the id, checking adds
        // it.
        items(specialties, key = { it.id }) { specialty ->
            val checked by remember { derivedStateOf { selected.contains(specialty.id) } }
            CheckboxOptionRow(
                Modifier.fillMaxWidth(),
                specialty.name,
                checked,
                { isChecked ->
                    if (isChecked) selected.add(specialty.id) else selected.remove(specialty.id)
                },
            )
        }
    }
}

/**
 * Centered message shown by ResultsList in place of the items when paging has ended with no
 * results.
 */
@Composable
fun ResultsTitle(
    modifier: Modifier
): Unit {
    Text(
        text = stringResource(R.string.professional_search_no_results_with_filters),
        modifier = modifier,
        style = AppTheme.typography.body.medium,
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
    )
}

/**
 * Same working-copy flow as SpecialtyFilterSection, but over SydaFenUiState.LanguageUiState
 * entries and with the language title.
 */
@Composable
fun LocationFilterSection(
    onDismiss: () -> Unit,
    onSelectionChanged: (List<Int>) -> Unit,
    locations: List<SydaFenUiState.LanguageUiState>,
    selectedIds: List<Int>
): Unit {
    val selected = rememberMutableStateListOf(*selectedIds.toTypedArray())
    val title = stringResource(R.string.professional_search_filter_language)
    FilterBottomSheet(
        title,
        onDismiss,
        { onSelectionChanged(selected.toList()) },
    ) {
        items(locations, key = { it.id }) { location ->
            val checked by remember { derivedStateOf { selected.contains(location.id) } }
            CheckboxOptionRow(
                Modifier.fillMaxWidth(),
                location.name,
                checked,
                { isChecked ->
                    if (isChecked) selected.add(location.id) else selected.remove(location.id)
                },
            )
        }
    }
}

@Composable
fun PagingStateContent(
    modifier: Modifier,
    state: LoadState,
    onErrorRetry: () -> Unit
): Unit {
    // Nothing is shown once the load has finished
    if (state !is LoadState.NotLoading) {
        // Maps the load state to footer content: Error shows a retry button wired to onErrorRetry,
        // Loading shows a spinner.
        Box(modifier, contentAlignment = Alignment.Center) {
            when {
                state is LoadState.Error -> AppButton(
                    stringResource(R.string.error_try_again),
                    IconPlacement.NONE,
                    onClick = onErrorRetry,
                )
                // LoadState.Loading is a singleton object, so equality here matches the is-checks
                // used elsewhere.
                state == LoadState.Loading -> CircularProgressIndicator()
                else -> {}
            }
        }
    }
}

/**
 * Same working-copy flow as SpecialtyFilterSection, over SydaFenUiState.ExpertiseUiState entries
 * with the expertise title.
 */
@Composable
fun ModalityFilterSection(
    onDismiss: () -> Unit,
    onSelectionChanged: (List<Int>) -> Unit,
    modalities: List<SydaFenUiState.ExpertiseUiState>,
    selectedIds: List<Int>
): Unit {
    val selected = rememberMutableStateListOf(*selectedIds.toTypedArray())
    val title = stringResource(R.string.professional_search_filter_expertise)
    FilterBottomSheet(
        title,
        onDismiss,
        { onSelectionChanged(selected.toList()) },
    ) {
        items(modalities, key = { it.id }) { modality ->
            val checked by remember { derivedStateOf { selected.contains(modality.id) } }
            CheckboxOptionRow(
                Modifier.fillMaxWidth(),
                modality.name,
                checked,
                { isChecked ->
                    if (isChecked) selected.add(modality.id) else selected.remove(modality.id)
                },
            )
        }
    }
}

@Composable
fun PagingLoadStateErrorHandler(
    state: LoadState,
    onError: (Throwable) -> Unit
): Unit {
    // The effect restarts each time a different LoadState value arrives; an Error yields its
    // throwable for onError, while Loading and NotLoading yield null and report nothing.
    LaunchedEffect(state) {
        snapshotFlow { (state as? LoadState.Error)?.error }
            .distinctUntilChanged()
            .collectLatest { error ->
                if (error != null) {
                    onError(error)
                }
            }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SydaFenScreen(
    uiState: SydaFenUiState,
    searchResults: LazyPagingItems<SydaFenResultUiState>,
    onBack: () -> Unit,
    filtersVisible: Boolean,
    onEvent: (SydaFenEvent) -> Unit,
    modifier: Modifier = Modifier
): Unit {
    // Holds a float that is fed from the list's scroll offset below and handed to TopBar.
    val topBarState = rememberFloatStateHolder()
    val listState = rememberLazyListState()
    // Saveable so a pull in progress survives recreation; it is set true only by the user's pull
    // and cleared once the refresh load leaves Loading.
    var isRefreshing by rememberSaveable { mutableStateOf(false) }
    // && binds tighter than ||, so uiState.starting shows the loading screen even during a
    // pull-to-refresh, while a paging refresh shows it only when the user did not pull.
    val isLoading = uiState.starting
    // A pull-to-refresh keeps the list visible instead of the full loading screen
    val showLoadingScreen = !isRefreshing && searchResults.loadState.refresh is LoadState.Loading || isLoading
    val pullToRefreshState = rememberPullToRefreshState()
    // Names follow the order of uiState.availableLanguages, not the order of selection. They are recomputed
    // when the selected ids or the available options change, and ids with no matching entry are dropped.
    val selectedLanguageNames by remember(uiState.filteredLanguages, uiState.availableLanguages) {
        derivedStateOf {
            uiState.availableLanguages.filter { it.id in uiState.filteredLanguages }.map { it.name }
        }
    }
    val selectedExpertiseNames by remember(uiState.filteredExpertises, uiState.availableExpertises) {
        derivedStateOf {
            uiState.availableExpertises.filter { it.id in uiState.filteredExpertises }.map { it.name }
        }
    }
    val selectedSpecialtyNames by remember(uiState.filteredCountries, uiState.availableCountries) {
        derivedStateOf {
            uiState.availableCountries.filter { it.id in uiState.filteredCountries }.map { it.name }
        }
    }
    // null means no sheet is open; saving it keeps an open sheet across recreation.
    var bottomSheetType by rememberSaveable { mutableStateOf<FilterBottomSheetType?>(null) }
    // The sheet opens straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Hides the sheet with its animation first and clears bottomSheetType only afterwards, so
    // ModalBottomSheet stays composed until it is off screen; invokeOnCompletion also runs when
    // the hide is cancelled, so the type is still cleared.
    val closeFilterBottomSheet = remember {
        {
            coroutineScope.launch { sheetState.hide() }.apply {
                invokeOnCompletion { bottomSheetType = null }
            }
        }
    }
    // Counts a filter as active only if a selected id matches an available option, since the name
    // lists drop unknown ids. Example: filteredLanguages = [3] with no language of id 3 available
    // gives no names, so this stays false.
    val hasActiveFilters = remember(selectedLanguageNames, selectedExpertiseNames, selectedSpecialtyNames) {
        selectedLanguageNames.isNotEmpty() || selectedExpertiseNames.isNotEmpty() ||
            selectedSpecialtyNames.isNotEmpty()
    }
    TrackEvent(VisitScreenSydaFenEvent)
    // Keyed on the current offset value, so every change relaunches the effect and copies the
    // offset into topBarState.
    LaunchedEffect(listState.scrolledOffset()) {
        topBarState.setValue(listState.scrolledOffset())
    }
    // Ends the pull indicator once the refresh load finishes or fails; checking isRefreshing skips
    // the write when the user did not pull.
    LaunchedEffect(searchResults.loadState.refresh) {
        if (isRefreshing && searchResults.loadState.refresh !is LoadState.Loading) {
            isRefreshing = false
        }
    }
    // Failures of both the refresh and the append load are reported through the same
    // OnPaginationError event.
    PagingLoadStateErrorHandler(searchResults.loadState.refresh) { onEvent(SydaFenEvent.OnPaginationError(it)) }
    PagingLoadStateErrorHandler(searchResults.loadState.append) { onEvent(SydaFenEvent.OnPaginationError(it)) }
    // When uiState.processResultsRetry fires, the results reload from the start, and the second
    // argument reports the event as consumed through OnConsumedRetryEvent.
    EventEffect(uiState.processResultsRetry, { onEvent(SydaFenEvent.OnConsumedRetryEvent) }) {
        searchResults.refresh()
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                filtersVisible,
                onBack,
                topBarState,
                {
                    // The chips receive a setter for bottomSheetType, so tapping a chip opens the
                    // matching sheet below.
                    FilterChipsRow(
                        uiState,
                        hasActiveFilters,
                        onEvent,
                        { bottomSheetType = it },
                        selectedLanguageNames,
                        selectedExpertiseNames,
                        selectedSpecialtyNames,
                    )
                },
                Modifier.fillMaxWidth(),
            )
        },
    ) { paddingValues ->
        if (showLoadingScreen) {
            // listState is remembered above this branch, so the scroll position survives while the
            // loading screen replaces the list.
            LoadingScreen(Modifier.fillMaxSize().padding(paddingValues))
        } else {
            ResultsList(
                Modifier.fillMaxSize().padding(paddingValues),
                searchResults,
                { id, position, name, rating, isFavorite ->
                    onEvent(SydaFenEvent.OnSearchResultItemClick(id, position, name, rating, isFavorite))
                },
                pullToRefreshState,
                isRefreshing,
                {
                    // The flag is set before refresh so that showLoadingScreen stays false when
                    // the refresh enters Loading.
                    isRefreshing = true
                    searchResults.refresh()
                },
                listState,
            )
        }
    }
    // Sheets are hidden while uiState.starting is true, but bottomSheetType is kept, so the same
    // sheet comes back once starting ends.
    if (!isLoading && bottomSheetType != null) {
        // A swipe or scrim dismissal has already closed the sheet, so the type is cleared directly
        // without the hide animation.
        ModalBottomSheet({ bottomSheetType = null }, sheetState = sheetState) {
            when (bottomSheetType!!) {
                // Picking a sort option sends it and closes the sheet in one step;
                // hasActiveFilters decides which best-fit label is shown.
                FilterBottomSheetType.SORT -> SortOptionSection(
                    { closeFilterBottomSheet() },
                    { option ->
                        onEvent(SydaFenEvent.OnSelectSortOption(option))
                        closeFilterBottomSheet()
                    },
                    uiState.availableSorts,
                    uiState.sortedBy,
                    hasActiveFilters,
                )
                // The LANGUAGE sheet is drawn by LocationFilterSection over the language options
                // and reports through OnSelectLanguages.
                FilterBottomSheetType.LANGUAGE -> LocationFilterSection(
                    { closeFilterBottomSheet() },
                    { ids ->
                        onEvent(SydaFenEvent.OnSelectLanguages(ids))
                        closeFilterBottomSheet()
                    },
                    uiState.availableLanguages,
                    uiState.filteredLanguages,
                )
                // The EXPERTISE sheet is drawn by ModalityFilterSection and reports through
                // OnSelectExpertises.
                FilterBottomSheetType.EXPERTISE -> ModalityFilterSection(
                    { closeFilterBottomSheet() },
                    { ids ->
                        onEvent(SydaFenEvent.OnSelectExpertises(ids))
                        closeFilterBottomSheet()
                    },
                    uiState.availableExpertises,
                    uiState.filteredExpertises,
                )
                // The SPECIALTY sheet is drawn by SpecialtyFilterSection over the country options
                // and reports through OnSelectCountries.
                FilterBottomSheetType.SPECIALTY -> SpecialtyFilterSection(
                    { closeFilterBottomSheet() },
                    { ids ->
                        onEvent(SydaFenEvent.OnSelectCountries(ids))
                        closeFilterBottomSheet()
                    },
                    uiState.availableCountries,
                    uiState.filteredCountries,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultsList(
    modifier: Modifier,
    searchResults: LazyPagingItems<SydaFenResultUiState>,
    onProfessionalClick: (Long, Int, String, Float, Boolean) -> Unit,
    pullToRefreshState: PullToRefreshState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    listState: LazyListState
): Unit {
    val backgrounds = listOf(R.drawable.illustration_meal_dinner, R.drawable.illustration_meal_salad, R.drawable.illustration_meal_groceries)
    // A random index into backgrounds, picked when first composed and kept across recompositions
    // because the derived state reads no snapshot state.
    val backgroundIndex by remember { derivedStateOf { backgrounds.indices.random() } }
    // itemCount is also 0 before the first page arrives, so the end-of-pagination flag is what
    // tells an empty result apart from data that has not loaded yet.
    val isEmpty = searchResults.loadState.append.endOfPaginationReached && searchResults.itemCount == 0
    pullToRefresh(
        modifier.fillMaxSize(),
        pullToRefreshState,
        isRefreshing,
        { onRefresh() },
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(AppTheme.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
        ) {
            if (isEmpty) {
                item { ResultsTitle(Modifier.fillMaxWidth()) }
            } else {
                // Indexing into LazyPagingItems also tells paging which positions are visible,
                // which triggers loading of further pages; a null entry is a placeholder slot and
                // draws nothing.
                items(searchResults.itemCount) { index ->
                    val result = searchResults[index]
                    if (result != null) {
                        ItemSurface(
                            result,
                            index,
                            {
                                // Positions reported on click are one-based.
                                onProfessionalClick(result.id, index + 1, result.professionalName, result.rating ?: 0f, result.bestPofessional)
                            },
                        )
                    }
                }
                // The footer after the last item follows the append state: a spinner while the
                // next page loads, or a retry button that calls searchResults.retry() after a
                // failure.
                item {
                    PagingStateContent(
                        Modifier.fillMaxWidth(),
                        searchResults.loadState.append,
                        { searchResults.retry() },
                    )
                }
            }
        }
    }
}

@Composable
fun SortOptionSection(
    onDismiss: () -> Unit,
    onSelected: (SydaFenSortOption) -> Unit,
    options: List<SydaFenSortOption>,
    selected: SydaFenSortOption,
    isBestFit: Boolean
): Unit {
    // The start choice is selected if it is offered, otherwise the first option, otherwise
    // selected when options is empty. Example: selected = MOST_POPULAR with options [BEST_FIT,
    // BEST_RATING] starts on BEST_FIT.
    val selectedOption = rememberSaveable {
        mutableStateOf(if (selected in options) selected else options.firstOrNull() ?: selected)
    }
    val title = stringResource(R.string.professional_search_filter_sort)
    FilterBottomSheet(
        title,
        onDismiss,
        { onSelected(selectedOption.value) },
    ) {
        // Rows are keyed by the enum name, which is unique per option.
        items(options, key = { it.name }) { option ->
            val label = when (option) {
                // When the screen passes true for isBestFit, the shorter best-match label is used.
                SydaFenSortOption.BEST_FIT ->
                    if (isBestFit) stringResource(R.string.professional_search_filter_sort_option_best_match_short) else stringResource(R.string.professional_search_filter_sort_option_best_match)
                SydaFenSortOption.BEST_RATING -> stringResource(R.string.professional_search_filter_sort_option_most_rating)
                SydaFenSortOption.MOST_POPULAR -> stringResource(R.string.professional_search_filter_sort_option_most_popular)
            }
            // A tap only moves the local selection; onSelected receives it when the sheet's
            // confirm action runs.
            RadioOptionRow(
                Modifier.fillMaxWidth(),
                label,
                option == selectedOption.value,
                { selectedOption.value = option },
            )
        }
    }
}

/**
 * Full-area centered spinner, used by SydaFenScreen in place of the list while the initial or a
 * non-pull refresh is loading.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier
): Unit {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
