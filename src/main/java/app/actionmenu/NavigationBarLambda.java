/*
 * Restart lambda for the Stepper composable. It captures the title, the forward and previous
 * callbacks, the modifier, the SlideNavColors, both enabled flags and the masks. When Compose
 * invokes it with a Composer, it replays all of them into Stepper.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class NavigationBarLambda implements Function2 {
    public final String title;
    public final Function0 onForwardClick;
    public final Function0 onPreviousClick;
    public final Modifier modifier;
    public final SlideNavColors colors;
    public final boolean forwardEnabled;
    public final boolean previousEnabled;
    public final int changed;
    public final int defaults;

    public NavigationBarLambda(String title, Function0 onForwardClick, Function0 onPreviousClick, Modifier modifier, SlideNavColors colors, boolean forwardEnabled, boolean previousEnabled, int changed, int defaults) {
        this.title = title;
        this.onForwardClick = onForwardClick;
        this.onPreviousClick = onPreviousClick;
        this.modifier = modifier;
        this.colors = colors;
        this.forwardEnabled = forwardEnabled;
        this.previousEnabled = previousEnabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String title = this.title;
        // The title and both click callbacks are required to be non-null. The modifier and colours
        // go on unchecked, as the defaults mask may let Stepper replace them.
        Intrinsics.checkNotNullParameter(title, "$title");
        Function0 onForwardClick = this.onForwardClick;
        Intrinsics.checkNotNullParameter(onForwardClick, "$onForwardClick");
        Function0 onPreviousClick = this.onPreviousClick;
        Intrinsics.checkNotNullParameter(onPreviousClick, "$onPreviousClick");
        // Forcing the lowest changed bit makes the restarted Stepper run even when its inputs
        // compare equal. The Integer passed to invoke is not used.
        StepperKt.Stepper(title, onForwardClick, onPreviousClick, this.modifier, this.colors, this.forwardEnabled, this.previousEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
