/*
 * Replays memberIconWithLabel with its stored modifier, size, interaction source, click callback
 * and masks whenever Compose invokes it with a Composer. Unlike the avatarWithAction holder, it
 * null-checks both the interaction source and the callback. Its argument order also differs, with
 * the source placed before the callback.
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

public final class InteractionClickContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $size;
    public final MutableInteractionSource $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;

    public InteractionClickContent(int size, int changed, int defaults, MutableInteractionSource interactionSource, Modifier modifier, Function0 onClick) {
        this.$modifier = modifier;
        this.$size = size;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        MutableInteractionSource interactionSource = this.$interactionSource;
        // Throws NullPointerException naming "$interactionSource" before any drawing starts, so a
        // missing source fails here rather than inside memberIconWithLabel.
        Intrinsics.checkNotNullParameter(interactionSource, "$interactionSource");
        Function0 onClick = this.$onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // Bit 0 is set on the stored changed mask only, while $$default goes through raw. For
        // example, changed 2 with default 1 calls with updateChangedFlags(3) and 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FamilyMemberAvatarsKt.memberIconWithLabel(this.$modifier, this.$size, interactionSource, onClick, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
