/*
 * Another restart block of the Composer-plus-Integer shape, for three more composables: kind 0
 * re-runs SystemEventKt.systemEventEffect, 1 FamilyCodeComposablesKt.showCode, and any other value
 * DetailScreens.ActionButtonRow. The field names fit only kind 1. In kind 0, code holds the action
 * String and modifier the Function1 callback. In the default branch, code holds the Modifier and
 * modifier a Function0 click handler. Each branch passes flags | 1 through updateChangedFlags.
 */
package app.systemevents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.family.ui.FamilyCodeComposablesKt;
import app.form.DetailScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLambdaWithModifier implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object code;
    public final int flags;

    /**
     * Sets kind 1, the family-code case, where modifier really is a Modifier and code is the code
     * text.
     */
    public ContentLambdaWithModifier(Modifier modifier, String code, int flags) {
        kind = 1;
        this.modifier = modifier;
        this.code = code;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        int flags = this.flags;
        Object modifier = this.modifier;
        Object code = this.code;
        switch (kind) {
            case 0: {
                String systemAction = (String) code;
                Function1 onSystemEvent = (Function1) modifier;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Intrinsics.checkNotNullParameter(systemAction, "$systemAction");
                Intrinsics.checkNotNullParameter(onSystemEvent, "$onSystemEvent");
                SystemEventKt.systemEventEffect(systemAction, onSystemEvent, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier codeModifier = (Modifier) modifier;
                String familyCode = (String) code;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Intrinsics.checkNotNullParameter(codeModifier, "$modifier");
                Intrinsics.checkNotNullParameter(familyCode, "$code");
                FamilyCodeComposablesKt.showCode(codeModifier, familyCode, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Roles swap here: code is cast to Modifier and modifier to Function0. This
                // matches the second constructor's Object code and Function modifier parameters.
                Modifier rowModifier = (Modifier) code;
                Function0 onGoToSignInClick = (Function0) modifier;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Intrinsics.checkNotNullParameter(rowModifier, "$modifier");
                Intrinsics.checkNotNullParameter(onGoToSignInClick, "$onGoToSignInClick");
                DetailScreens.ActionButtonRow(rowModifier, onGoToSignInClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 and the default branch need a function in modifier, which is what this constructor's
     * Function parameter type supplies; kind comes from the caller.
     */
    public ContentLambdaWithModifier(Object code, Function modifier, int flags, int kind) {
        this.kind = kind;
        this.code = code;
        this.modifier = modifier;
        this.flags = flags;
    }
}
