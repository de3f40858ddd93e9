/*
 * Stores the arguments of one composable call so that Compose can run the call again when its
 * restart scope is invalidated. invoke takes the Composer, unboxes and discards the integer second
 * argument, and forwards the captured modifier, changed bits and default mask to the composable
 * that classId selects.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui.content.SubscriptionScreen;

import appointment.confirmation.screen.ElleRixScreenKt;

/**
 * One restart lambda shared by three composables. classId picks the call: 0 ThinDivider.Divider, 1
 * SubscriptionScreen.EmptyValueText, any other value ElleRixSurface.
 */
public final class ComposeSwitchLambda implements Function2 {

    public final int classId;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public ComposeSwitchLambda(Modifier modifier, int changed, int flags, int i) {
        this.classId = i;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed = this.changed;
        Modifier $modifier = this.modifier;
        int $default = this.flags;
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch(i) {
            case 0:
                // The captured changed mask is ORed with 1 and passed through updateChangedFlags,
                // so the re-run gets the low bit set. All three branches pass their arguments in
                // the same order.
                ThinDivider.Divider(RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default, composer, $modifier);
                return Unit.INSTANCE;
            case 1:
                SubscriptionScreen.EmptyValueText(RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default, composer, $modifier);
                return Unit.INSTANCE;
            default:
                ElleRixScreenKt.ElleRixSurface(
                 RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default, composer, $modifier);
                return Unit.INSTANCE;
        }
    }

}
