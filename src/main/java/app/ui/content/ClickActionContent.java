/*
 * Holds the arguments of one ItemsScreenKt.ToggleRow call so Compose can replay it. invoke casts
 * its first argument to the Composer and ignores the Integer. It rejects a null click callback,
 * sets the lowest bit of the saved changed flags and passes them through updateChangedFlags. It
 * then calls ToggleRow with the saved modifier, enabled flag, callback and defaults.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickActionContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onClickAction;

    /**
     * Compose change bitmask from the original call; invoke ORs in 1 before using it, so a saved 6
     * becomes 7.
     */
    public final int changed;

    public final int defaults;

    public ClickActionContent(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function0 onClickAction, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClickAction = onClickAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        kotlin.jvm.functions.Function0 onClickAction = this.onClickAction;
        // A null callback throws here, before ToggleRow is reached; modifier and enabled are not
        // checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickAction, "$onClickAction");
        // Recompose with the updated changed flags
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ItemsScreenKt.ToggleRow(modifier, enabled, onClickAction, composer, updatedFlags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
