/*
 * Restarts a composable that takes only a modifier. Kind 0 re-calls SydaFenScreen.NoResults and
 * any other kind re-calls DetailScreens.Placeholder, each with the captured modifier, the given
 * composer, and the captured changed mask with bit 0 set through updateChangedFlags.
 */
package app.sydafen.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.form.DetailScreens;

public final class SydaFenContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable is rendered.
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    /**
     * Kind comes last among the constructor parameters, after modifier and changed, so call sites
     * must pass it in that order.
     */
    public SydaFenContent(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Both branches null-check the same modifier before their call.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SydaFenScreen.NoResults(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
                DetailScreens.Placeholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
