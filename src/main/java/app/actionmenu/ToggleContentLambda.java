/*
 * Restart lambda for the SelectableItem composable. It captures the avatar, name, modifier,
 * selected and enabled flags, click callback, two colours and the masks, and replays them all into
 * SelectableItem when Compose invokes it with a Composer.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import avatar.AvatarImage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ToggleContentLambda implements Function2 {
    public final AvatarImage avatar;
    public final String name;
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;
    public final int defaults;

    public ToggleContentLambda(AvatarImage avatar, String name, Modifier modifier, boolean selected, Function0 onClick, boolean enabled, long primaryColor, long secondaryColor, int changed,
            int defaults) {
        this.avatar = avatar;
        this.name = name;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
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
        // Only the name is required to be non-null. The avatar, modifier and click callback go on
        // as stored, so a null there is left for SelectableItem to handle.
        Intrinsics.checkNotNullParameter(name, "$name");
        // The changed mask stored at construction, with its lowest bit set and passed through
        // updateChangedFlags, is sent instead of the Integer given to invoke, which forces the
        // restart to run.
        ItemComposablesKt.SelectableItem(this.avatar, name, this.modifier, this.selected, this.onClick, this.enabled, this.primaryColor, this.secondaryColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
