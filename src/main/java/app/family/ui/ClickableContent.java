/*
 * Re-runs avatarWithAction with the values captured at construction: the modifier, size, click
 * callback, interaction source and two masks. Compose calls invoke with a Composer and a changed
 * int. invoke unboxes and then ignores that int, and draws with the stored values instead.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restart lambda for avatarWithAction, holding the icon resource (as size), interaction source,
 * modifier, click callback and masks.
 */
public final class ClickableContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $size;
    public final MutableInteractionSource $interactionSource;
    /**
     * Changed mask from the first call. invoke sets its bit 0 before normalizing it, so a stored 4
     * is passed on as updateChangedFlags(5).
     */
    public final int $$changed;
    /**
     * Defaults mask, handed to avatarWithAction unchanged as its last argument.
     */
    public final int $$default;

    public ClickableContent(int size, int changed, int defaults, MutableInteractionSource interactionSource, Modifier modifier, Function0 onClick) {
        this.$modifier = modifier;
        this.$size = size;
        this.$onClick = onClick;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function0 onClick = this.$onClick;
        // Throws NullPointerException naming "$onClick" when the stored callback is null. The
        // interaction source and modifier are forwarded without any check.
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FamilyMemberAvatarsKt.avatarWithAction(this.$modifier, this.$size, onClick, this.$interactionSource, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
