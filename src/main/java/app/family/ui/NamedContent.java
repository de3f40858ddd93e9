package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for titleText, and only the name is null-checked.
 */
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
        int changed = this.$$changed;
        Intrinsics.checkNotNullParameter(this.$name, "$name");
        // Flags come first and the name last, matching titleText's parameter order.
        FamilyMemberAvatars.titleText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$changed1, (Composer) composerArg, this.$modifier, this.$name);
        return Unit.INSTANCE;
    }
}
