/*
 * Holds everything needed to call one of two screen composables once the composition supplies a
 * Composer. Variant 0 draws the food search screen from its UI state, two paged result lists, a
 * modifier and an action callback. Variant 1, or any other value, draws the sign-up name section
 * from title, partner name, name UI state and list state. The generic fields first to fourth
 * change type with the variant. Each constructor fixes its own variant, which keeps the types
 * consistent. Before the call, the changed flags get bit 0 set while defaults pass through.
 */
package app.nutrition.ui;

import app.galrotra.SearchFoodsUiState;
import app.form.ProfileScreensKt;
import auth.ui.state.SignUpPatientUiState;

import androidx.paging.compose.LazyPagingItems;
import androidx.compose.ui.Modifier;

import compose.lazy.LazyListState;

import compose.runtime.Composer;
import compose.runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * An extra action in variant 0 and the dismiss request in variant 1.
     */
    public final Function0 onAction;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 onIntent;
    /**
     * A Modifier in variant 0 and a LazyListState in variant 1.
     */
    public final Object fourth;
    public final int changed;
    public final int defaults;

    /**
     * Sign-up name section constructor; it sets variant 1.
     */
    public ScreenContentLambda(Function0 onAction, String title, String partnerName, SignUpPatientUiState.NameUiState uiState, Function1 onIntent, LazyListState listState, int changed, int defaults) {
        this.variant = 1;
        this.onAction = onAction;
        this.first = title;
        this.second = partnerName;
        this.third = uiState;
        this.onIntent = onIntent;
        this.fourth = listState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Function1 onIntent = this.onIntent;
        switch (this.variant) {
            case 0:
                SearchFoodsUiState searchFoodsUiState = (SearchFoodsUiState) this.first;
                LazyPagingItems searchHistoryResults = (LazyPagingItems) this.second;
                LazyPagingItems searchRemoteResults = (LazyPagingItems) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(searchFoodsUiState, "$uiState");
                Intrinsics.checkNotNullParameter(searchHistoryResults, "$searchHistoryResults");
                Intrinsics.checkNotNullParameter(searchRemoteResults, "$searchRemoteResults");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // The modifier and action are passed without null checks, unlike the state, both
                // result lists and the callback.
                SearchFoodScreenKt.FoodScreen(searchFoodsUiState, searchHistoryResults, searchRemoteResults, onIntent, modifier, this.onAction, composer, ComposeUtils.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                String title = (String) this.first;
                String partnerName = (String) this.second;
                SignUpPatientUiState.NameUiState nameUiState = (SignUpPatientUiState.NameUiState) this.third;
                // The list state is passed on without a null check.
                LazyListState lazyListState = (LazyListState) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 onDismissRequest = this.onAction;
                Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(partnerName, "$partnerName");
                Intrinsics.checkNotNullParameter(nameUiState, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent, "$onFormIntent");
                ProfileScreensKt.ContentSection(onDismissRequest, title, partnerName, nameUiState, onIntent, lazyListState, composer2, ComposeUtils.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Food search constructor; it sets variant 0, with history results in second and remote
     * results in third.
     */
    public ScreenContentLambda(SearchFoodsUiState uiState, LazyPagingItems searchHistoryResults, LazyPagingItems searchRemoteResults, Function1 onIntent, Modifier modifier, Function0 onAction, int changed, int defaults) {
        this.variant = 0;
        this.first = uiState;
        this.second = searchHistoryResults;
        this.third = searchRemoteResults;
        this.onIntent = onIntent;
        this.fourth = modifier;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
