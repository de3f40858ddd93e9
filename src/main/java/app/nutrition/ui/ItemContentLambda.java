/*
 * Captures a variant, two payload objects, an intent callback, a modifier and the caller's changed
 * and defaults flags, then calls one of four composables once invoke() receives a Composer and an
 * int. Variant 0 draws a search result item, 1 a section header with name and time, and 2 a score
 * card. Any other variant draws a pull-to-refresh screen. The int argument is only unboxed. Each
 * branch sets bit 0 of the changed flags through ComposeUtils.updateChangedFlags before the call
 * and passes defaults through unchanged.
 */
package app.nutrition.ui;

import app.galrotra.SearchFoodResultUiState;
import app.ui.content.RatingScreen;
import app.ui.screen.RefreshableScreen;
import alrevio.SyvaZaState;

import ui.item.ResultItemState;

import androidx.compose.ui.Modifier;

import compose.runtime.Composer;
import compose.runtime.ComposeUtils;

import ui.state2.FloatStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function1 onIntent;
    public final Modifier modifier;
    /**
     * The caller's change bitmask; every branch ORs in 1 before passing it on, so 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed unchanged to whichever composable the variant calls.
     */
    public final int defaults;

    /**
     * Section header constructor. It fixes variant 1, with name in first and time in second.
     */
    public ItemContentLambda(int changed, int defaults, Modifier modifier, String name, String time, Function1 onIntent) {
        this.variant = 1;
        this.first = name;
        this.second = time;
        this.onIntent = onIntent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        switch (this.variant) {
            case 0:
                SearchFoodResultUiState searchFoodResultUiState = (SearchFoodResultUiState) this.first;
                ResultItemState resultItemState = (ResultItemState) this.second;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(searchFoodResultUiState, "$item");
                int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
                int defaults = this.defaults;
                // Argument order differs per target: here the composer comes fifth, while
                // SectionHeader below takes the flags first and the composer third.
                SearchFoodScreenKt.SearchResultsList(searchFoodResultUiState, this.modifier, this.onIntent, resultItemState, (Composer) obj, updatedChanged, defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                String name = (String) this.first;
                String time = (String) this.second;
                Intrinsics.checkNotNullParameter(name, "$name");
                Intrinsics.checkNotNullParameter(time, "$time");
                Function1 onIntent = this.onIntent;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                PrivaVexMealScreenKt.SectionHeader(ComposeUtils.updateChangedFlags(changed | 1), this.defaults, (Composer) obj, this.modifier, name, time, onIntent);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                SyvaZaState.Loaded loaded = (SyvaZaState.Loaded) this.first;
                FloatStateHolder floatStateHolder = (FloatStateHolder) this.second;
                Intrinsics.checkNotNullParameter(loaded, "$uiState");
                float spacing = RatingScreen.spacing;
                int updatedChanged2 = ComposeUtils.updateChangedFlags(changed | 1);
                int defaults2 = this.defaults;
                RatingScreen.ScoreCard(loaded, this.modifier, floatStateHolder, this.onIntent, (Composer) obj, updatedChanged2, defaults2);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SyvaZaState syvaZaState = (SyvaZaState) this.first;
                // The refresh callback and modifier are passed on without a null check, unlike the
                // state.
                Function0 function0 = (Function0) this.second;
                Intrinsics.checkNotNullParameter(syvaZaState, "$uiState");
                int updatedChanged3 = ComposeUtils.updateChangedFlags(changed | 1);
                int defaults3 = this.defaults;
                RefreshableScreen.pullToRefreshScreen(syvaZaState, this.modifier, function0, this.onIntent, composer, updatedChanged3, defaults3);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor where the caller supplies the variant. first and second must then match
     * the types that variant's branch casts to; for example, variant 2 needs a SyvaZaState.Loaded
     * and a FloatStateHolder.
     */
    public ItemContentLambda(Object first, Modifier modifier, Object second, Function1 onIntent, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.onIntent = onIntent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Search result constructor; it fixes variant 0.
     */
    public ItemContentLambda(SearchFoodResultUiState searchFoodResultUiState, Modifier modifier, Function1 onIntent, ResultItemState resultItemState, int changed, int defaults) {
        this.variant = 0;
        this.first = searchFoodResultUiState;
        this.modifier = modifier;
        this.onIntent = onIntent;
        this.second = resultItemState;
        this.changed = changed;
        this.defaults = defaults;
    }
}
