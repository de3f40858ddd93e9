package app.sydafen.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import sydafen.SydaFenUiState;

/**
 * Builds the top navigation items. The caller's hasActiveFilters decides whether a clear item
 * appears.
 */
public final class TopNavContent implements ji.l_2 {
    public final SydaFenUiState uiState;
    public final boolean hasActiveFilters;
    public final ji.l_2 onIntent;
    public final MutableState currentFilterDialog;
    public final State filteredExpertises;
    public final State filteredLanguages;
    public final State filteredCountries;

    public TopNavContent(SydaFenUiState uiState, boolean hasActiveFilters, ji.l_2 onIntent, MutableState currentFilterDialog, State filteredExpertises, State filteredLanguages, State filteredCountries) {
        this.uiState = uiState;
        this.hasActiveFilters = hasActiveFilters;
        this.onIntent = onIntent;
        this.currentFilterDialog = currentFilterDialog;
        this.filteredExpertises = filteredExpertises;
        this.filteredLanguages = filteredLanguages;
        this.filteredCountries = filteredCountries;
    }

    @Override
    public final Object g(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        SydaFenUiState uiState = this.uiState;
        ki.l_2.h(uiState, "$uiState");
        ji.l_2 onIntent = this.onIntent;
        ki.l_2.h(onIntent, "$onIntent");
        MutableState currentFilterDialog = this.currentFilterDialog;
        ki.l_2.h(currentFilterDialog, "$currentFilterDialog$delegate");
        State filteredExpertises = this.filteredExpertises;
        ki.l_2.h(filteredExpertises, "$filteredExpertises$delegate");
        State filteredLanguages = this.filteredLanguages;
        ki.l_2.h(filteredLanguages, "$filteredLanguages$delegate");
        State filteredCountries = this.filteredCountries;
        ki.l_2.h(filteredCountries, "$filteredCountries$delegate");
        ki.l_2.h(scope, "$this$SydaFenTopNav");
        // While uiState.isLoading is true, no items are added at all, not even sort.
        if (!uiState.isLoading) {
            boolean hasActiveFilters = this.hasActiveFilters;
            // The clear-filters item is added first, so it comes before sort, and only when
            // filters are active.
            if (hasActiveFilters) {
                ClearFiltersItem clearFiltersItem = new ClearFiltersItem(onIntent);
                Object lambdaHolder = Z.b_2.a;
                scope.item(null, null, new Z.a_2(172898592, clearFiltersItem, true));
            }
            // The calls to scope.b run in a fixed order: clear (optional), sort, search history,
            // specialty, then location (optional).
            SortOptionItem sortOptionItem = new SortOptionItem(uiState, currentFilterDialog, hasActiveFilters);
            Object lambdaHolder = Z.b_2.a;
            scope.item(null, null, new Z.a_2(314200389, sortOptionItem, true));
            SearchHistoryItem searchHistoryItem = new SearchHistoryItem(currentFilterDialog, filteredExpertises);
            scope.item(null, null, new Z.a_2(-270638852, searchHistoryItem, true));
            SpecialtyItem specialtyItem = new SpecialtyItem(currentFilterDialog, filteredLanguages);
            scope.item(null, null, new Z.a_2(951963773, specialtyItem, true));
            // The country filter only appears when there is more than one country.
            if (uiState.countries.size() > 1) {
                LocationItem locationItem = new LocationItem(currentFilterDialog, filteredCountries);
                scope.item(null, null, new Z.a_2(1377287703, locationItem, true));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
