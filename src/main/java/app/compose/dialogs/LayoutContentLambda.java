/*
 * Replays one of two composables, chosen by variant, with a captured modifier and the captured
 * Compose masks. Variant 0 calls FragmentEntryPoint.LayoutBlock and any other value calls
 * SignUpComponents.InstructionTexts. Both receive the changed mask with bit 0 set, then defaults,
 * the composer and the modifier.
 */
package app.compose.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.form.SignUpComponents;

import kotlin.jvm.functions.Function2;

public final class LayoutContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LayoutContentLambda(Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Modifier modifier = this.modifier;
        int i2 = this.defaults;
        int i3 = this.changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is matched explicitly, so values such as 1, 5 or -1 all reach InstructionTexts.
        switch (i) {
            case 0:
                FragmentEntryPoint.LayoutBlock(RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i2, composer, modifier);
                return Unit.INSTANCE;
            default:
                SignUpComponents.InstructionTexts(RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i2, composer, modifier);
                return Unit.INSTANCE;
        }
    }
}
