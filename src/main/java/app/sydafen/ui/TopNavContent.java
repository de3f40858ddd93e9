/*
 * Fills the top navigation's lazy list scope from the UI state, and adds nothing at all while
 * uiState.isLoading is true. Otherwise it adds, in call order, a ClearFiltersItem only when
 * hasActiveFilters is true, then a SortOptionItem, a SearchHistoryItem and a SpecialtyItem, and
 * finally a LocationItem only when there is more than one country. The last four all share the
 * currentFilterDialog state. SearchHistoryItem, SpecialtyItem and LocationItem each also get one
 * of the filtered-expertises, filtered-languages and filtered-countries states.
 */
package app.sydafen.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import sydafen.SydaFenUiState;

public final class TopNavContent implements kotlin.jvm.functions.Function1 {
    public final SydaFenUiState uiState;
    public final boolean hasActiveFilters;
    public final kotlin.jvm.functions.Function1 onIntent;
    public final MutableState currentFilterDialog;
    public final State filteredExpertises;
    public final State filteredLanguages;
    public final State filteredCountries;

    public TopNavContent(SydaFenUiState uiState, boolean hasActiveFilters, kotlin.jvm.functions.Function1 onIntent, MutableState currentFilterDialog, State filteredExpertises, State filteredLanguages, State filteredCountries) {
        this.uiState = uiState;
        this.hasActiveFilters = hasActiveFilters;
        this.onIntent = onIntent;
        this.currentFilterDialog = currentFilterDialog;
        this.filteredExpertises = filteredExpertises;
        this.filteredLanguages = filteredLanguages;
        this.filteredCountries = filteredCountries;
    }

    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        SydaFenUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        kotlin.jvm.functions.Function1 onIntent = this.onIntent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        MutableState currentFilterDialog = this.currentFilterDialog;
        // The State captures are null-checked here but not read; each is handed to its item as it
        // is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFilterDialog, "$currentFilterDialog$delegate");
        State filteredExpertises = this.filteredExpertises;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredExpertises, "$filteredExpertises$delegate");
        State filteredLanguages = this.filteredLanguages;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredLanguages, "$filteredLanguages$delegate");
        State filteredCountries = this.filteredCountries;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredCountries, "$filteredCountries$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$SydaFenTopNav");
        // While loading, the scope gets no items, so even the clear-filters item is left out.
        if (!uiState.isLoading) {
            // The flag is also given to SortOptionItem, so it matters even when no clear item is
            // added.
            boolean hasActiveFilters = this.hasActiveFilters;
            if (hasActiveFilters) {
                // The clear item is built only from the intent handler and is added first, so when
                // present it leads the row.
                ClearFiltersItem clearFiltersItem = new ClearFiltersItem(onIntent);
                Object lambdaHolder = Z.b_2.a;
                scope.item(null, null, new ComposableLambdaImpl(172898592, true, clearFiltersItem));
            }
            SortOptionItem sortOptionItem = new SortOptionItem(uiState, currentFilterDialog, hasActiveFilters);
            Object lambdaHolder = Z.b_2.a;
            scope.item(null, null, new ComposableLambdaImpl(314200389, true, sortOptionItem));
            // SearchHistoryItem receives the filtered-expertises state and SpecialtyItem the
            // filtered-languages state.
            SearchHistoryItem searchHistoryItem = new SearchHistoryItem(currentFilterDialog, filteredExpertises);
            scope.item(null, null, new ComposableLambdaImpl(-270638852, true, searchHistoryItem));
            SpecialtyItem specialtyItem = new SpecialtyItem(currentFilterDialog, filteredLanguages);
            scope.item(null, null, new ComposableLambdaImpl(951963773, true, specialtyItem));
            // The country filter only appears when there is more than one country.
            if (uiState.countries.size() > 1) {
                // With active filters and two countries the scope gets five items: clear, sort,
                // SearchHistoryItem, SpecialtyItem and LocationItem. With one country it gets
                // four, and with no active filters it gets one fewer.
                LocationItem locationItem = new LocationItem(currentFilterDialog, filteredCountries);
                scope.item(null, null, new ComposableLambdaImpl(1377287703, true, locationItem));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
