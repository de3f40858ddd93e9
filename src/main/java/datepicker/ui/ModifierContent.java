/*
 * Replays PickerKt.TimeHeader with the captured modifier when invoked with a Composer, after a
 * null check on that modifier.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public ModifierContent(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer composer1 = (Composer) composer;
        ((Integer) intParam).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        // The captured change flags get their low bit set before updateChangedFlags, so the
        // replayed header recomposes instead of skipping.
        PickerKt.TimeHeader(modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
