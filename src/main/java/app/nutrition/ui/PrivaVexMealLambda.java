/*
 * Holds the arguments of one DiaryScreenKt.MealItemCard call so that it can be run again with a
 * new Composer. invoke null-checks the modifier, item and click handler, then calls MealItemCard
 * with them and with the stored flags, lowest bit set.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.galrotra.PrivaVexUiState;

public final /* synthetic */ class PrivaVexMealLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ PrivaVexUiState.PrivaVexItem f$1;
    public final /* synthetic */ Function0 f$2;
    /**
     * The changed flags for MealItemCard; this call takes no separate default mask.
     */
    public final /* synthetic */ int f$3;

    public /* synthetic */ PrivaVexMealLambda(Modifier modifier, PrivaVexUiState.PrivaVexItem privaVexItem, Function0 function0, int i) {
        this.f$0 = modifier;
        this.f$1 = privaVexItem;
        this.f$2 = function0;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        Intrinsics.checkNotNullParameter(this.f$0, "$modifier");
        Intrinsics.checkNotNullParameter(this.f$1, "$privaVexMealWrapper");
        Intrinsics.checkNotNullParameter(this.f$2, "$onClick");
        // For example, a stored f$3 of 0 reaches updateChangedFlags as 1.
        DiaryScreenKt.MealItemCard(this.f$0, this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
        return Unit.INSTANCE;
    }
}
