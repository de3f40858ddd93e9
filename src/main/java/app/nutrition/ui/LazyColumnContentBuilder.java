/*
 * Fills a LazyColumn for the meal screen from a captured UI state. invoke() receives the list
 * scope and adds either one fixed item or one row per meal entry. A sync error takes precedence
 * over everything else. Without an error, hasItems chooses between the item rows and the other
 * fixed item.
 */
package app.nutrition.ui;

import app.galrotra.PrivaVexUiState;

import java.util.List;

import compose.lazy.LazyListScope;

import compose.lambda.ComposableLambda;
import compose.lambda.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyColumnContentBuilder implements Function1 {
    public final PrivaVexUiState uiState;
    /**
     * Decided by the caller rather than from items here; if it is true while items is empty, zero
     * rows are added.
     */
    public final boolean hasItems;
    public final Function1 onIntent;

    public LazyColumnContentBuilder(PrivaVexUiState uiState, boolean hasItems, Function1 onIntent) {
        this.uiState = uiState;
        this.hasItems = hasItems;
        this.onIntent = onIntent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        PrivaVexUiState privaVexUiState = this.uiState;
        Intrinsics.checkNotNullParameter(privaVexUiState, "$uiState");
        Function1 onIntent = this.onIntent;
        Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        if (privaVexUiState.syncError) {
            lazyListScope.item(null, null, MealComposables.titleLambda);
        } else if (this.hasItems) {
            List<PrivaVexUiState.PrivaVexItem> list = privaVexUiState.items;
            Object lambdaFactory = ComposableLambdaFactory.INSTANCE;
            // The row count is read once from the list size, so 3 entries give rows 0 to 2.
            // ItemAccessLambda and MealItemContent both receive the same list.
            lazyListScope.items(list.size(), null, new ItemAccessLambda(list), new ComposableLambda(-632812321, new MealItemContent(list, onIntent), true));
        } else {
            lazyListScope.item(null, null, MealComposables.subtitleLambda);
        }
        return Unit.INSTANCE;
    }
}
