/*
 * Wraps two composable calls as Function2 lambdas that Compose can run again on recomposition.
 * Index 0 redraws the snackbar host for a captured SnackbarHostState; any other index redraws
 * title text for a captured string. Each run reuses the stored modifier and flags, and the Integer
 * argument is only checked for null.
 */
package app.snackbar;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.filter.sheet.TitleTextKt;

public final class NamedContentLambda implements Function2 {
    public final int index;
    public final Object captured;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The call's original bitmask; each run ORs in 1 and passes it through updateChangedFlags
     * before calling the composable again.
     */
    public final int flags;
    /**
     * Passed through unchanged as the composable's default-mask argument.
     */
    public final int changed;

    public NamedContentLambda(int flags, int changed, int index, androidx.compose.ui.Modifier modifier, Object captured) {
        this.index = index;
        this.captured = captured;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int changed = this.changed;
        int flags = this.flags;
        Object captured = this.captured;
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).getClass();
        switch (index) {
            case 0:
                {
                    SnackbarHostState snackbarHostState = (SnackbarHostState) captured;
                    Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                    // e.g. stored flags 0 become 1 before updateChangedFlags adjusts them for the
                    // restarted call.
                    SnackbarComposables.snackbarHost(snackbarHostState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                    return unit;
                }
            default:
                {
                    String name = (String) captured;
                    Intrinsics.checkNotNullParameter(name, "$name");
                    // titleText takes its arguments in a different order from snackbarHost: flags,
                    // changed, composer, modifier, then the name.
                    TitleTextKt.titleText(RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed, composer, modifier, name);
                    return unit;
                }
        }
    }
}
