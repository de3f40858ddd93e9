/*
 * Replays SectionList with a Modifier when variant is 0, and PrimaryText with a String otherwise.
 * The shared Object field holds whichever value the caller stored and is cast in the matching
 * branch. Each path null-checks its value, sets bit 0 of the stored mask and returns Unit.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.ui.content.SyvaZaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierOrTextContent implements Function2 {
    public final int $$changed;
    /**
     * Despite its name, holds a String for any variant other than 0.
     */
    public final Object $modifier;
    public final int variant;

    public ModifierOrTextContent(Object captured, int changed, int variant) {
        this.variant = variant;
        this.$modifier = captured;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.$$changed;
        Object captured = this.$modifier;
        switch (variant) {
            case 0:
                Modifier modifier = (Modifier) captured;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SectionKt.SectionList(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                String text = (String) captured;
                Composer textComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(text, "$text");
                // PrimaryText takes the normalized flags first and the text last, unlike the
                // modifier-first order used for SectionList.
                SyvaZaKt.PrimaryText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), textComposer, text);
                return Unit.INSTANCE;
        }
    }
}
