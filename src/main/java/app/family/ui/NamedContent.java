/*
 * Replays titleText with a stored modifier and name. It sets bit 0 of the first mask and passes
 * the second mask raw.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NamedContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    public final String $name;

    public NamedContent(Modifier modifier, String name, int changed, int changed1) {
        this.$modifier = modifier;
        this.$name = name;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only this first mask gets bit 0 set, so a stored 16 becomes updateChangedFlags(17).
        int changed = this.$$changed;
        // A null name throws NullPointerException naming "$name", while the modifier is passed
        // without a check.
        Intrinsics.checkNotNullParameter(this.$name, "$name");
        // Modifier, name, composer, then the flags, matching titleText's parameter order.
        FamilyMemberAvatarsKt.titleText(this.$modifier, this.$name, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
