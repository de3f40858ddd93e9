package app.sydafen.ui;

import B.E_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.paging.compose.LazyPagingItems;

import ji.s_2;

/**
 * Re-renders SearchResultsListContent with captured values. isRefreshing is fixed at construction,
 * so a change in refresh state needs a new instance.
 */
public final class SearchResultsList implements ji.p_2 {
    public final Modifier modifier;
    public final LazyPagingItems searchResults;
    public final s_2 onResultClick;
    public final P.n_2 pullToRefreshState;
    public final boolean isRefreshing;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final E_2 listState;
    public final int changed;

    public SearchResultsList(Modifier modifier, LazyPagingItems searchResults, s_2 onResultClick, P.n_2 pullToRefreshState, boolean isRefreshing, kotlin.jvm.functions.Function0 onRefresh, E_2 listState, int changed) {
        this.modifier = modifier;
        this.searchResults = searchResults;
        this.onResultClick = onResultClick;
        this.pullToRefreshState = pullToRefreshState;
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.k_2 composer = (R.k_2) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        ki.l_2.h(modifier, "$modifier");
        LazyPagingItems searchResults = this.searchResults;
        ki.l_2.h(searchResults, "$searchResults");
        s_2 onResultClick = this.onResultClick;
        ki.l_2.h(onResultClick, "$onResultClick");
        P.n_2 pullToRefreshState = this.pullToRefreshState;
        ki.l_2.h(pullToRefreshState, "$pullToRefreshState");
        kotlin.jvm.functions.Function0 onRefresh = this.onRefresh;
        ki.l_2.h(onRefresh, "$onRefresh");
        E_2 listState = this.listState;
        ki.l_2.h(listState, "$listState");
        // changed is passed with bit 0 set, so 8 goes in as 9.
        SydaFenScreen.SearchResultsListContent(modifier, searchResults, onResultClick, pullToRefreshState, this.isRefreshing, onRefresh, listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
