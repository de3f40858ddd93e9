package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.filter.sheet.ActionButton
import app.filter.sheet.CountryFilter
import app.filter.sheet.ExpertiseFilter
import app.filter.sheet.LanguageFilter
import app.filter.sheet.SortOptionItem
import sydafen.SydaFenUiState
import sydafen.event.SydaFenEvent

/**
 * The search's filter buttons in the top bar, none while the filters load: clear (only when a
 * filter is set), sort, expertise, language, and country when there is more than one country.
 */
internal fun LazyListScope.FilterChipsRow(
    uiState: SydaFenUiState,
    hasActiveFilters: Boolean,
    onEvent: (SydaFenEvent) -> Unit,
    onOpenSheet: (FilterBottomSheetType) -> Unit,
    languageNames: List<String>,
    expertiseNames: List<String>,
    countryNames: List<String>,
) {
    if (uiState.starting) return
    if (hasActiveFilters) {
        item { ActionButton(onClick = { onEvent(SydaFenEvent.OnClearFilters) }) }
    }
    item { SortOptionItem(uiState.sortedBy, { onOpenSheet(FilterBottomSheetType.SORT) }, enabled = hasActiveFilters) }
    item { ExpertiseFilter(expertiseNames, { onOpenSheet(FilterBottomSheetType.EXPERTISE) }) }
    item { LanguageFilter(languageNames, { onOpenSheet(FilterBottomSheetType.LANGUAGE) }) }
    if (uiState.availableCountries.size > 1) {
        item { CountryFilter(countryNames, { onOpenSheet(FilterBottomSheetType.SPECIALTY) }) }
    }
}
