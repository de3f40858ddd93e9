/*
 * Builds the lazy column's items for the search results. When isEmpty is true it adds a single
 * item showing emptyItemContent and nothing else. Otherwise it adds the result rows, counted by
 * searchResults.b(), then one footer item after them. Each row is a SearchResultItem that gets the
 * paged items, the illustrations list, the illustrations size state and the five-argument click
 * callback.
 */
package app.sydafen.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import B.B_2;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;

import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function5;

public final class LazyColumnContent implements kotlin.jvm.functions.Function1 {
    public final boolean isEmpty;
    public final LazyPagingItems searchResults;
    public final List illustrations;
    public final State illustrationsSize;
    public final Function5 onResultClick;

    public LazyColumnContent(boolean isEmpty, LazyPagingItems searchResults, List illustrations, State illustrationsSize, Function5 onResultClick) {
        this.isEmpty = isEmpty;
        this.searchResults = searchResults;
        this.illustrations = illustrations;
        this.illustrationsSize = illustrationsSize;
        this.onResultClick = onResultClick;
    }

    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        LazyPagingItems searchResults = this.searchResults;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResults, "$searchResults");
        List illustrations = this.illustrations;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(illustrations, "$illustrations");
        State illustrationsSize = this.illustrationsSize;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(illustrationsSize, "$illustrationsSize$delegate");
        Function5 onResultClick = this.onResultClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResultClick, "$onResultClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // The caller decides isEmpty; this code does not compare it with the paged count, and when
        // it is true the paged items are not used past their null check.
        if (this.isEmpty) {
            scope.item(null, null, SydaFenItemContents.emptyItemContent);
        } else {
            int count = searchResults.b();
            SearchResultItem searchResultItem = new SearchResultItem(searchResults, illustrations, illustrationsSize, onResultClick);
            Object lambdaHolder = Z.b_2.a;
            // The key is null, so rows are keyed by position, and B_2.n is passed as the content
            // type.
            scope.items(count, null, B_2.n, new ComposableLambdaImpl(1837593120, true, searchResultItem));
            // Added after the rows, so the footer is always the last item; it also receives the
            // paged items.
            SearchResultsFooter footer = new SearchResultsFooter(searchResults);
            scope.item(null, null, new ComposableLambdaImpl(-497124471, true, footer));
        }
        return kotlin.Unit.INSTANCE;
    }
}
