/*
 * Stores the arguments of one GalbeTorScreenKt.SwitchItem call so that the call can be replayed.
 * invoke casts its first argument to the Composer, unboxes and ignores the second, and checks that
 * the modifier and change callback are not null. It then calls SwitchItem with the stored enabled
 * and checked flags.
 */
package app.consent.ui2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ChallengesNotificationsContent implements Function2 {
    public final boolean $checked;
    public final int $changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onChanged;

    public ChallengesNotificationsContent(Modifier modifier, boolean enabled, boolean checked, Function1 function1, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$onChanged = function1;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function1 function1 = this.$onChanged;
        Intrinsics.checkNotNullParameter(function1, "$onChallengesNotificationsChanged");
        // The stored changed mask is ORed with 1 and run through updateChangedFlags before the
        // call, so a stored 0 reaches SwitchItem as updateChangedFlags(1).
        GalbeTorScreenKt.SwitchItem(modifier, this.$enabled, this.$checked, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
