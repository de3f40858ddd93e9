/*
 * Re-runs the SelectableItemDefaults composable with the avatar, name, modifier, two colours and
 * bit masks captured at construction. Compose calls invoke with a Composer and an Integer, and the
 * lambda replays the stored values into that one call.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import avatar.AvatarImage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ColoredContentLambda implements Function2 {
    public final AvatarImage avatar;
    public final String name;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;
    public final int defaults;

    public ColoredContentLambda(AvatarImage avatar, String name, Modifier modifier, long primaryColor, long secondaryColor, int changed, int defaults) {
        this.avatar = avatar;
        this.name = name;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String name = this.name;
        // The name must not be null. The check fails fast here instead of inside the composable.
        Intrinsics.checkNotNullParameter(name, "$name");
        // The Integer argument was unboxed and dropped, and the stored changed mask is used
        // instead. Its lowest bit is set so the restarted call is forced to run rather than
        // skipped.
        ItemComposablesKt.SelectableItemDefaults(this.avatar, name, this.modifier, this.primaryColor, this.secondaryColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
