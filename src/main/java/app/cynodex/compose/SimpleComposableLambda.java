/*
 * One class serves three small composables, picked by kind when invoked. Kind 0 draws
 * QuestionComposables.Divider and kind 1 draws AuthScreensKt.LogoHeader, both from a Modifier in
 * target; any other kind draws SignUpScreensKt.SignUpSectionList from a List in target. Each
 * branch null-checks target and sets the lowest bit of the saved flags before updateChangedFlags.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.form.AuthScreensKt;
import app.form.SignUpScreensKt;

public final class SimpleComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. target must hold the type that branch casts to, or the cast
     * throws ClassCastException; for example, kind 0 with a List target fails.
     */
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Parameters arrive as target, changed, kind, which is a different order from the field
     * declarations.
     */
    public SimpleComposableLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.target;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                QuestionComposables.Divider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier2 = (Modifier) this.target;
                Intrinsics.checkNotNullParameter(modifier2, "$modifier");
                AuthScreensKt.LogoHeader(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so 2 and -1 both draw the section list.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List<Object> steps = (List) this.target;
                Intrinsics.checkNotNullParameter(steps, "$steps");
                SignUpScreensKt.SignUpSectionList(steps, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
