/*
 * Restarts SydaFenScreen.SearchScreenContent with the UI state, paged results, navigate-up
 * callback, refreshing flag, intent handler and modifier it captured, plus the composer it is
 * given. The Integer argument's value is ignored. The changed mask gets bit 0 set and goes through
 * updateChangedFlags, while the defaults mask is passed on as captured.
 */
package app.sydafen.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.paging.compose.LazyPagingItems;

import sydafen.SydaFenUiState;

public final class SearchResultsContent implements kotlin.jvm.functions.Function2 {
    public final SydaFenUiState uiState;
    public final LazyPagingItems searchResults;
    public final kotlin.jvm.functions.Function0 onNavigationUp;
    /**
     * The flag is captured when the lambda is built, so a restart passes the value from the
     * original call, not a newer one.
     */
    public final boolean isRefreshing;
    public final kotlin.jvm.functions.Function1 onIntent;
    /**
     * The modifier is the one object capture passed on without a null check.
     */
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SearchResultsContent(SydaFenUiState uiState, LazyPagingItems searchResults, kotlin.jvm.functions.Function0 onNavigationUp, boolean isRefreshing, kotlin.jvm.functions.Function1 onIntent, Modifier modifier, int changed, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        SydaFenUiState uiState = this.uiState;
        // The four checked captures are tested in parameter order before the call, so a null one
        // throws before any content is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        LazyPagingItems searchResults = this.searchResults;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResults, "$searchResults");
        kotlin.jvm.functions.Function0 onNavigationUp = this.onNavigationUp;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");
        kotlin.jvm.functions.Function1 onIntent = this.onIntent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        SydaFenScreen.SearchScreenContent(uiState, searchResults, onNavigationUp, this.isRefreshing, onIntent, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
