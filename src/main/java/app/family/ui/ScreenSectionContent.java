/*
 * Replays SectionScreen when variant is 0 and drawIconBadge for any other value, both with the
 * same stored modifier and masks. In each branch, bit 0 is set on the first mask and the second
 * mask passes through raw.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.compose.items.CardLayoutKtKt;

import kotlin.jvm.functions.Function2;

public final class ScreenSectionContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    public final int variant;

    public ScreenSectionContent(Modifier modifier, int changed, int changed1, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int variant = this.variant;
        Modifier modifier = this.$modifier;
        int changed1 = this.$$changed1;
        int changed = this.$$changed;
        switch (variant) {
            case 0:
                // Neither branch null-checks the modifier, so a null reaches whichever composable
                // is called.
                SectionKt.SectionScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                return Unit.INSTANCE;
            default:
                CardLayoutKtKt.drawIconBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                return Unit.INSTANCE;
        }
    }
}
