/*
 * Restart lambda for the ArrowButton composable. It keeps the icon, enabled flag, colour, click
 * callback, colour producer and masks, then replays them into ArrowButton when Compose invokes it
 * with a Composer.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import graphics.ColorProducer;

import vector.ImageVector;

public final class IconButtonLambda implements Function2 {
    public final ImageVector icon;
    public final boolean enabled;
    public final long color;
    public final Function0 onClick;
    public final ColorProducer colorProducer;
    public final int changed;
    public final int defaults;

    public IconButtonLambda(ImageVector icon, boolean enabled, long color, Function0 onClick, ColorProducer colorProducer, int changed, int defaults) {
        this.icon = icon;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.colorProducer = colorProducer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ImageVector icon = this.icon;
        // The icon and the click callback are the only arguments required to be non-null. The
        // colour producer is passed on unchecked.
        Intrinsics.checkNotNullParameter(icon, "$icon");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // The stored changed mask, with its lowest bit set and passed through updateChangedFlags,
        // replaces the discarded Integer argument, so the restart is not skipped.
        StepperKt.ArrowButton(icon, this.enabled, this.color, onClick, this.colorProducer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
