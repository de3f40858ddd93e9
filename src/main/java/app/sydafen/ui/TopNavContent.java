package app.sydafen.ui;

import B.C_2;

import R.s0_2;
import R.v1_2;

import sydafen.SydaFenUiState;

/**
 * Builds the top navigation items. The caller's hasActiveFilters decides whether a clear item
 * appears.
 */
public final class TopNavContent implements ji.l_2 {
    public final SydaFenUiState uiState;
    public final boolean hasActiveFilters;
    public final ji.l_2 onIntent;
    public final s0_2 currentFilterDialog;
    public final v1_2 filteredExpertises;
    public final v1_2 filteredLanguages;
    public final v1_2 filteredCountries;

    public TopNavContent(SydaFenUiState uiState, boolean hasActiveFilters, ji.l_2 onIntent, s0_2 currentFilterDialog, v1_2 filteredExpertises, v1_2 filteredLanguages, v1_2 filteredCountries) {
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
        C_2 scope = (C_2) obj;
        SydaFenUiState uiState = this.uiState;
        ki.l_2.h(uiState, "$uiState");
        ji.l_2 onIntent = this.onIntent;
        ki.l_2.h(onIntent, "$onIntent");
        s0_2 currentFilterDialog = this.currentFilterDialog;
        ki.l_2.h(currentFilterDialog, "$currentFilterDialog$delegate");
        v1_2 filteredExpertises = this.filteredExpertises;
        ki.l_2.h(filteredExpertises, "$filteredExpertises$delegate");
        v1_2 filteredLanguages = this.filteredLanguages;
        ki.l_2.h(filteredLanguages, "$filteredLanguages$delegate");
        v1_2 filteredCountries = this.filteredCountries;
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
                scope.b(null, null, new Z.a_2(172898592, clearFiltersItem, true));
            }
            // The calls to scope.b run in a fixed order: clear (optional), sort, search history,
            // specialty, then location (optional).
            SortOptionItem sortOptionItem = new SortOptionItem(uiState, currentFilterDialog, hasActiveFilters);
            Object lambdaHolder = Z.b_2.a;
            scope.b(null, null, new Z.a_2(314200389, sortOptionItem, true));
            SearchHistoryItem searchHistoryItem = new SearchHistoryItem(currentFilterDialog, filteredExpertises);
            scope.b(null, null, new Z.a_2(-270638852, searchHistoryItem, true));
            SpecialtyItem specialtyItem = new SpecialtyItem(currentFilterDialog, filteredLanguages);
            scope.b(null, null, new Z.a_2(951963773, specialtyItem, true));
            // The country filter only appears when there is more than one country.
            if (uiState.countries.size() > 1) {
                LocationItem locationItem = new LocationItem(currentFilterDialog, filteredCountries);
                scope.b(null, null, new Z.a_2(1377287703, locationItem, true));
            }
        }
        return Wh.n_2.a;
    }
}
