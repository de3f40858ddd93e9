/*
 * Replays one of two composables, chosen by variant. Variant 0 calls showCodeSection with a
 * Modifier and a String code. Any other value calls RecommendationsBody with an intent callback
 * and a SyncGympassSubscriptionUiState. The two untyped fields hold whichever pair the caller
 * stored, so a variant that does not match the stored types fails with ClassCastException inside
 * invoke. Both branches set bit 0 of the stored changed mask before passing it through
 * updateChangedFlags.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.evmenia.ui.RecommendationsComposablesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import talrotia.RevokedUiState;

public final class CodeOrIntentContent implements Function2 {
    public final Object $code;
    public final int $$changed;
    public final Object $modifier;
    /**
     * Selects the branch in invoke. Only 0 is matched, so 1, 2 or -1 all take the
     * RecommendationsBody path.
     */
    public final int variant;

    public CodeOrIntentContent(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.$modifier = first;
        this.$code = second;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object second = this.$code;
        Object first = this.$modifier;
        int changed = this.$$changed;
        switch (variant) {
            case 0:
                Modifier modifier = (Modifier) first;
                String code = (String) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(code, "$code");
                FamilyCodeComposablesKt.showCodeSection(modifier, code, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function1 onIntent = (Function1) first;
                // The state is cast but never null-checked, so a null state reaches
                // RecommendationsBody unchanged.
                RevokedUiState.SyncGympassSubscriptionUiState syncGympassSubscriptionUiState = (RevokedUiState.SyncGympassSubscriptionUiState) second;
                Composer bodyComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                RecommendationsComposablesKt.RecommendationsBody(onIntent, syncGympassSubscriptionUiState, bodyComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
