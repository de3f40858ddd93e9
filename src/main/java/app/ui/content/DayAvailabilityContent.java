package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import alrevio.SyvaZa.Component.Availability.ForcedStatus.DayAvailability;

/**
 * Re-invokes PlanRow with every argument captured at construction. Only changed is altered on the
 * way through.
 */
public final class DayAvailabilityContent implements ji.p_2 {

    public final DayAvailability dayAvailability;

    public final int index;

    public final boolean selected;

    public final boolean enabled;

    public final androidx.compose.ui.d_2 modifier;

    public final ji.l_2 onChange;

    public final int changed;

    public final int defaults;

    public DayAvailabilityContent(DayAvailability dayAvailability, int index, boolean selected, boolean enabled, androidx.compose.ui.d_2 modifier, ji.l_2 onChange, int changed, int defaults) {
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
        R.k_2 composer = (R.k_2) obj;
        ((Integer) obj2).intValue();
        DayAvailability dayAvailability = this.dayAvailability;
        ki.l_2.h(dayAvailability, "$dayAvailability");
        // Recompose with the updated changed flags
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FlowRow.PlanRow(dayAvailability, index, selected, enabled, modifier, onChange, composer, updatedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
