/*
 * Replays SectionTitle or IconImage, depending on which constructor built the object. The (int,
 * Modifier, ...) constructor sets variant 1 for IconImage, and the (Modifier, int, ...)
 * constructor sets variant 0 for SectionTitle. The two branches feed the stored masks to different
 * argument positions, so the role of each mask field depends on the variant.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.filter.sheet.SearchIconComposables;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierContentDispatch implements Function2 {
    public final int $$changed1;
    public final int $$default;
    public final int $icon;
    public final Modifier $modifier;
    public final int variant;

    public ModifierContentDispatch(int icon, Modifier modifier, int changed1, int defaults) {
        this.variant = 1;
        this.$icon = icon;
        this.$modifier = modifier;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int defaults = this.$$default;
        Modifier modifier = this.$modifier;
        int icon = this.$icon;
        int changed1 = this.$$changed1;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                // For SectionTitle, the first mask goes through raw and bit 0 is set on $$default
                // instead, so a defaults of 2 becomes updateChangedFlags(3).
                SectionKt.SectionTitle(icon, changed1, RecomposeScopeImplKt.updateChangedFlags(defaults | 1), composer, modifier);
                return Unit.INSTANCE;
            default:
                // For IconImage, bit 0 is set on $$changed1 and $$default is passed raw. The
                // modifier is not null-checked on this path.
                SearchIconComposables.IconImage(icon, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), defaults, composer, modifier);
                return Unit.INSTANCE;
        }
    }

    public ModifierContentDispatch(Modifier modifier, int icon, int changed1, int defaults) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }
}
