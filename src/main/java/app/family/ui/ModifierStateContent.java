/*
 * Replays one of three modifier-only composables, chosen by variant. Variant 0 is showIcon, 1 is
 * RefreshableScreen.emptyPlaceholder, and any other value is ResultsTitle. Each branch checks the
 * one stored Modifier for null and sets bit 0 of the stored mask before calling.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.sydafen.ui.SydaFenScreenKt;

import app.ui.screen.RefreshableScreen;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierStateContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Only 0 and 1 are matched, so 2, 5 or -1 all render ResultsTitle.
     */
    public final int variant;

    public ModifierStateContent(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer is cast before the switch, so a wrong argument type fails before any branch
        // is chosen.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int variant = this.variant;
        int changed = this.$$changed;
        Modifier modifier = this.$modifier;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                FamilyCodeComposablesKt.showIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                RefreshableScreen.emptyPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SydaFenScreenKt.ResultsTitle(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
