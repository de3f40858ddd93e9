/*
 * Captures the arguments of one FlowRow.PlanRow call for a single day's availability so Compose
 * can replay it. invoke casts its first argument to the Composer, ignores the Integer and rejects
 * a null dayAvailability. It then calls PlanRow with every saved value, the Composer, the changed
 * flags with bit 0 set and passed through updateChangedFlags, and the saved defaults.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import alrevio.SyvaZa.Component.Availability.ForcedStatus.DayAvailability;

public final class DayAvailabilityContent implements kotlin.jvm.functions.Function2 {

    public final DayAvailability dayAvailability;

    /**
     * Passed through to PlanRow unchanged; no range check is made here.
     */
    public final int index;

    public final boolean selected;

    public final boolean enabled;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Handed to PlanRow as is; unlike dayAvailability it is not null-checked in invoke.
     */
    public final kotlin.jvm.functions.Function1 onChange;

    public final int changed;

    public final int defaults;

    public DayAvailabilityContent(DayAvailability dayAvailability, int index, boolean selected, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onChange, int changed, int defaults) {
        this.dayAvailability = dayAvailability;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        DayAvailability dayAvailability = this.dayAvailability;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayAvailability, "$dayAvailability");
        // Recompose with the updated changed flags
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order follows PlanRow: the captured data first, then the composer, the
        // adjusted flags and the defaults word.
        FlowRow.PlanRow(dayAvailability, index, selected, enabled, modifier, onChange, composer, updatedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
