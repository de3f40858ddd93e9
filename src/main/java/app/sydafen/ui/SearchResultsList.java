/*
 * Restarts SydaFenScreen.SearchResultsListContent with the captured modifier, paged results,
 * result-click callback, P.n_2 state, refreshing flag, refresh callback and E_2 list state, plus
 * the composer it receives. The Integer argument is unboxed but not used. The changed mask is the
 * captured one with bit 0 set, passed through updateChangedFlags.
 */
package app.sydafen.ui;

import B.E_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function5;

public final class SearchResultsList implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final LazyPagingItems searchResults;
    public final Function5 onResultClick;
    public final P.n_2 pullToRefreshState;
    /**
     * Captured at construction, so each restart passes the flag from the original call.
     */
    public final boolean isRefreshing;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final E_2 listState;
    /**
     * The only mask captured here; this list has no defaults mask.
     */
    public final int changed;

    public SearchResultsList(Modifier modifier, LazyPagingItems searchResults, Function5 onResultClick, P.n_2 pullToRefreshState, boolean isRefreshing, kotlin.jvm.functions.Function0 onRefresh, E_2 listState, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // All six object captures are null-checked in parameter order before the call. The boolean
        // isRefreshing is the one value with no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
        LazyPagingItems searchResults = this.searchResults;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResults, "$searchResults");
        Function5 onResultClick = this.onResultClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResultClick, "$onResultClick");
        P.n_2 pullToRefreshState = this.pullToRefreshState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pullToRefreshState, "$pullToRefreshState");
        kotlin.jvm.functions.Function0 onRefresh = this.onRefresh;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRefresh, "$onRefresh");
        E_2 listState = this.listState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
        SydaFenScreen.SearchResultsListContent(modifier, searchResults, onResultClick, pullToRefreshState, this.isRefreshing, onRefresh, listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
