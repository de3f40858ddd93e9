/*
 * Replays one of six composable calls with captured arguments when invoked with a composer. $t
 * chooses the call: 0 DismissButton, 1 TextEntry, 2 SubscriptionPanel, 3 ItemList, 4
 * ExpertiseFilter, and any other value RecommendationsItem. The two captured values travel in the
 * untyped $first and $second slots and are cast back only in the branch for that id. A constructor
 * that pairs an id with the wrong objects therefore fails with ClassCastException on invoke, not
 * when built. Every branch forwards the captured $$changed with bit 0 set, plus the captured
 * $$default, and ignores the value of the flags passed to invoke.
 */
package app.dialog;

import B.E_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import app.filter.sheet.SearchFilterComposables;
import app.evmenia.ui.RecommendationsComposablesKt;
import app.richtext.TextEntryComposables;
import app.ui.content.ItemsScreenKt;
import app.ui.content.SubscriptionScreen;
import talrotia.RevokedUiState;
import alrevio.SyvaZaState;

public final class ExpertiseLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; the two typed constructors set 4 and 5, and the general ones take it
     * from the caller.
     */
    public final int $t;
    public final Object $first;
    public final Modifier $modifier;
    public final Object $second;
    public final int $$changed;
    public final int $$default;

    /**
     * Same as the general constructor below, but with the second slot typed as Wh.c_2; whether a
     * branch can accept that value depends on the t passed.
     */
    public ExpertiseLambda(int changed, int defaultFlags, int t, Modifier modifier, Object first, Wh.c_2 second) {
        this.$t = t;
        this.$first = first;
        this.$modifier = modifier;
        this.$second = second;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int t = this.$t;
        int changed = this.$$changed;
        Object second = this.$second;
        Object first = this.$first;
        switch (t) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.foundation.interaction.MutableInteractionSource source = (androidx.compose.foundation.interaction.MutableInteractionSource) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    Modifier modifier = this.$modifier;
                    // The modifier is null-checked only in this branch; the source in $second is
                    // passed on unchecked and may be null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    DialogLayoutKt.DismissButton(modifier, onClick, source, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    String name = (String) first;
                    kotlin.jvm.functions.Function3 textEntryContent = (kotlin.jvm.functions.Function3) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textEntryContent, "$textEntryContent");
                    // TextEntry takes the flag ints and composer first, then the modifier, name
                    // and content lambda.
                    TextEntryComposables.TextEntry(RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$default, composerImpl, this.$modifier, name, textEntryContent);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    SyvaZaState.UiState uiState = (SyvaZaState.UiState) first;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    // Only the state is checked; onIntent may reach SubscriptionPanel as null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SubscriptionScreen.SubscriptionPanel(uiState, this.$modifier, onIntent, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    List tags = (List) first;
                    // The second slot is cast to B.E_2 and handed to ItemList without a null
                    // check.
                    E_2 state = (E_2) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "$tags");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ItemsScreenKt.ItemList(this.$modifier, tags, state, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // As with the matching constructor, the list is in $second and the click
                    // callback in $first.
                    List expertises = (List) second;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expertises, "$expertises");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SearchFilterComposables.ExpertiseFilter(expertises, onClick, this.$modifier, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Reached for $t equal to 5, as set by the RevokedUiState constructor, and
                    // also for any id outside 0 to 4.
                    RevokedUiState uiState = (RevokedUiState) first;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RecommendationsComposablesKt.RecommendationsItem(uiState, onIntent, this.$modifier, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor; t must agree with the types that the matching branch of invoke casts
     * first and second to.
     */
    public ExpertiseLambda(int changed, int defaultFlags, int t, Modifier modifier, Object first, Object second) {
        this.$t = t;
        this.$modifier = modifier;
        this.$first = first;
        this.$second = second;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    public ExpertiseLambda(RevokedUiState uiState, kotlin.jvm.functions.Function1 onIntent, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 5;
        this.$first = uiState;
        this.$second = onIntent;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * Selects ExpertiseFilter, storing the list in the second slot even though it is the first
     * parameter.
     */
    public ExpertiseLambda(List expertises, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 4;
        this.$second = expertises;
        this.$first = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
