package app.sydafen.ui;

import B.B_2;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;

import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import ji.s_2;

/**
 * Fills the results column. When isEmpty is set it adds a single empty-state item. Otherwise it
 * adds one item per result, followed by one footer.
 */
public final class LazyColumnContent implements ji.l_2 {
    public final boolean isEmpty;
    public final LazyPagingItems searchResults;
    public final List illustrations;
    public final State illustrationsSize;
    public final s_2 onResultClick;

    public LazyColumnContent(boolean isEmpty, LazyPagingItems searchResults, List illustrations, State illustrationsSize, s_2 onResultClick) {
        this.isEmpty = isEmpty;
        this.searchResults = searchResults;
        this.illustrations = illustrations;
        this.illustrationsSize = illustrationsSize;
        this.onResultClick = onResultClick;
    }

    @Override
    public final Object g(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        LazyPagingItems searchResults = this.searchResults;
        ki.l_2.h(searchResults, "$searchResults");
        List illustrations = this.illustrations;
        ki.l_2.h(illustrations, "$illustrations");
        State illustrationsSize = this.illustrationsSize;
        ki.l_2.h(illustrationsSize, "$illustrationsSize$delegate");
        s_2 onResultClick = this.onResultClick;
        ki.l_2.h(onResultClick, "$onResultClick");
        ki.l_2.h(scope, "$this$LazyColumn");
        // isEmpty is the value captured at construction. It is not worked out from searchResults
        // here.
        if (this.isEmpty) {
            scope.item(null, null, SydaFenItemContents.emptyItemContent);
        } else {
            // The row count is read once per call, and every row shares the same content-type
            // argument.
            int count = searchResults.b();
            SearchResultItem searchResultItem = new SearchResultItem(searchResults, illustrations, illustrationsSize, onResultClick);
            Object lambdaHolder = Z.b_2.a;
            scope.items(count, null, B_2.n, new Z.a_2(1837593120, searchResultItem, true));
            // The footer is added after the result rows, so it sits last.
            SearchResultsFooter footer = new SearchResultsFooter(searchResults);
            scope.item(null, null, new Z.a_2(-497124471, footer, true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
