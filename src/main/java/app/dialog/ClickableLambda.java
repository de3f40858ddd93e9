/*
 * Replays one of three composable calls with arguments captured at construction, for reuse when
 * Compose reruns a scope. $t selects the call: 0 draws CloseButton, 1 draws CommentSection, and
 * any other value draws LanguagesFilter. Each constructor fixes $t and places its two arguments in
 * $first and $second, and invoke casts them back in the branch for that id. The slot order
 * therefore differs per id: the languages constructor stores the list in $second and the callback
 * in $first, though it receives them the other way round.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import app.filter.sheet.SearchFilterComposables;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.nutrition.ui.PrivaVexMealScreenKt;

public final class ClickableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector; the shown constructors set only 0, 1 or 2, and every value other than 0 and
     * 1 is handled as LanguagesFilter.
     */
    public final int $t;
    public final Modifier $modifier;
    public final Object $first;
    public final Object $second;
    public final int $$changed;
    public final int $$default;

    /**
     * Id 0: the click callback goes in $first and the androidx.compose.foundation.interaction.MutableInteractionSource source in $second.
     */
    public ClickableLambda(Modifier modifier, kotlin.jvm.functions.Function0 onClick, androidx.compose.foundation.interaction.MutableInteractionSource source, int changed, int defaultFlags) {
        this.$t = 0;
        this.$modifier = modifier;
        this.$first = onClick;
        this.$second = source;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int t = this.$t;
        int changed = this.$$changed;
        Object first = this.$first;
        Object second = this.$second;
        switch (t) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.foundation.interaction.MutableInteractionSource source = (androidx.compose.foundation.interaction.MutableInteractionSource) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    Modifier modifier = this.$modifier;
                    // Only this branch null-checks $modifier, so a null modifier fails here
                    // instead of inside CloseButton; the interaction source is not checked and may
                    // be null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    DialogComposablesKt.CloseButton(modifier, onClick, source, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    UpdatePrivaVexMealUiState.CommentState commentState = (UpdatePrivaVexMealUiState.CommentState) first;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentState, "$commentState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    // Setting bit 0, for example 2 becomes 3, marks the nested call as forced
                    // before updateChangedFlags adjusts the rest of the mask.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PrivaVexMealScreenKt.CommentSection(commentState, onIntent, this.$modifier, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // The list sits in $second and the callback in $first, matching how the t = 2
                    // constructor stores them.
                    List languages = (List) second;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languages, "$languages");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SearchFilterComposables.LanguagesFilter(languages, onClick, this.$modifier, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects LanguagesFilter; the list is stored in $second although it is the first parameter,
     * which the default branch in invoke relies on.
     */
    public ClickableLambda(List languages, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 2;
        this.$second = languages;
        this.$first = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * Selects CommentSection, with the comment state in $first and the intent handler in $second.
     */
    public ClickableLambda(UpdatePrivaVexMealUiState.CommentState commentState, kotlin.jvm.functions.Function1 onIntent, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 1;
        this.$first = commentState;
        this.$second = onIntent;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
