/*
 * Restart lambda for the CameraIcon composable. It keeps only a modifier and two masks, and
 * replays them when Compose invokes it.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SpacerLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int defaults;

    public SpacerLambda(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // CameraIcon takes the masks and composer before the modifier. The lowest changed bit is
        // forced so the restart runs, and the Integer argument is ignored.
        ItemComposablesKt.CameraIcon(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, (Composer) composerArg, this.modifier);
        return Unit.INSTANCE;
    }
}
