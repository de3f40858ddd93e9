package app.sydafen.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.paging.compose.LazyPagingItems;

import sydafen.SydaFenUiState;

/**
 * Re-renders SearchScreenContent with the values captured at construction. isRefreshing is a
 * snapshot, so a new state needs a new instance.
 */
public final class SearchResultsContent implements ji.p_2 {
    public final SydaFenUiState uiState;
    public final LazyPagingItems searchResults;
    public final kotlin.jvm.functions.Function0 onNavigationUp;
    public final boolean isRefreshing;
    public final ji.l_2 onIntent;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SearchResultsContent(SydaFenUiState uiState, LazyPagingItems searchResults, kotlin.jvm.functions.Function0 onNavigationUp, boolean isRefreshing, ji.l_2 onIntent, Modifier modifier, int changed, int defaults) {
        this.uiState = uiState;
        this.searchResults = searchResults;
        this.onNavigationUp = onNavigationUp;
        this.isRefreshing = isRefreshing;
        this.onIntent = onIntent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.k_2 composer = (R.k_2) obj;
        ((Integer) obj2).intValue();
        SydaFenUiState uiState = this.uiState;
        ki.l_2.h(uiState, "$uiState");
        LazyPagingItems searchResults = this.searchResults;
        ki.l_2.h(searchResults, "$searchResults");
        kotlin.jvm.functions.Function0 onNavigationUp = this.onNavigationUp;
        ki.l_2.h(onNavigationUp, "$onNavigationUp");
        ji.l_2 onIntent = this.onIntent;
        ki.l_2.h(onIntent, "$onIntent");
        // changed goes in with its lowest bit set: 6 becomes 7, and 7 stays 7. defaults is passed
        // unchanged.
        SydaFenScreen.SearchScreenContent(uiState, searchResults, onNavigationUp, this.isRefreshing, onIntent, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
