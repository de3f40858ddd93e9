/*
 * Replays one of four composables, chosen by $r8$classId, with two captured objects, a modifier
 * and Compose flags. Case 0 draws an ActionMenuKt.ActionItemRow, case 1 a meal items section, case
 * 2 a subscription GlassCard and case 3 a country filter. The general constructor takes the id as
 * its third int, while the List/Function0 constructor always builds case 3. $actionItem$inlined
 * and $actionItemAlt$inlined change meaning with each id, as the casts in invoke show.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.filter.sheet.SearchFilterComposables;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.nutrition.ui.PrivaVexMealScreenKt;
import app.ui.content.SubscriptionScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import alrevio.SyvaZaState;

public final class MultiTargetLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final Object $actionItem$inlined;
    public final Object $actionItemAlt$inlined;
    public final Modifier $actionMenuContent$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    /**
     * Argument order is changed flags, default mask, id, modifier, then the object read as obj4
     * and the one read as obj3. For case 0, for example, that means the ActionItem followed by the
     * MutableInteractionSource.
     */
    public MultiTargetLambda(int i, int i2, int i3, Modifier modifier, Object obj, Object obj2) {
        this.$r8$classId = i3;
        this.$actionItem$inlined = obj;
        this.$actionMenuContent$inlined = modifier;
        this.$actionItemAlt$inlined = obj2;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$changed$inlined;
        Object obj3 = this.$actionItemAlt$inlined;
        Object obj4 = this.$actionItem$inlined;
        // The modifier is held as Object here and cast back to Modifier where a branch needs it;
        // case 0 uses the typed field directly.
        Object obj5 = this.$actionMenuContent$inlined;
        switch (this.$r8$classId) {
            case 0:
                ActionItem item = (ActionItem) obj4;
                // Despite the local's name, this is the MutableInteractionSource passed third to
                // ActionItemRow.
                androidx.compose.foundation.interaction.MutableInteractionSource background = (androidx.compose.foundation.interaction.MutableInteractionSource) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "$item");
                int q = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i2 = this.$$default$inlined;
                ActionMenuKt.ActionItemRow(item, this.$actionMenuContent$inlined, background, composer, q, i2);
                return Unit.INSTANCE;
            case 1:
                Function1 onIntent = (Function1) obj4;
                UpdatePrivaVexMealUiState.PrivaVexMealUiState privaVexMeal = (UpdatePrivaVexMealUiState.PrivaVexMealUiState) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(privaVexMeal, "$privaVexMeal");
                int q2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i3 = this.$$default$inlined;
                // An access$ bridge is called because MealItemsSection itself is not reachable
                // from here; the modifier sits in second position.
                PrivaVexMealScreenKt.access$MealItemsSection(onIntent, (Modifier) obj5, privaVexMeal, composer2, q2, i3);
                return Unit.INSTANCE;
            case 2:
                SyvaZaState.UiState uiState = (SyvaZaState.UiState) obj4;
                Function1 onIntent2 = (Function1) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent2, "$onIntent");
                int q3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i4 = this.$$default$inlined;
                // GlassCard takes uiState, modifier, then onIntent, so obj3 is used third, after
                // the modifier.
                SubscriptionScreen.GlassCard(uiState, (Modifier) obj5, onIntent2, composer3, q3, i4);
                return Unit.INSTANCE;
            // The default branch covers id 3, which is set by the second constructor, and any
            // other id.
            default:
                List countries = (List) obj4;
                Function0 onClick = (Function0) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(countries, "$countries");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                int q4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i5 = this.$$default$inlined;
                // A null list or callback fails the checks above before CountryFilter runs.
                SearchFilterComposables.CountryFilter(countries, onClick, (Modifier) obj5, composer4, q4, i5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds case 3: the list goes where that branch reads obj4 and the callback where it
     * reads obj3.
     */
    public MultiTargetLambda(List list, Function0 function0, Modifier modifier, int i, int i2) {
        this.$r8$classId = 3;
        this.$actionItem$inlined = list;
        this.$actionItemAlt$inlined = function0;
        this.$actionMenuContent$inlined = modifier;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }
}
