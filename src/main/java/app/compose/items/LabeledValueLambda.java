package app.compose.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import R.k_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import ji.l_2;
import ji.p_2;

import app.profile.ProfileUiState.ProfileData.ProfileDataItem.Editable;

/**
 * Keeps every argument of one LabeledValueRow call, so the call can be repeated with whichever
 * composer invoke receives.
 */
public final class LabeledValueLambda implements p_2 {
    public final int $$changed;
    public final int $$changed1;

    public final int $index;
    public final String $label;

    public final Editable $options;

    public final l_2 $onSelect;

    public final Modifier $receiver;
    public final String $value;

    public LabeledValueLambda(Modifier $receiver, int $index, String $label, String $value, Editable $options, l_2 $onSelect, int $$changed, int $$changed1) {
        this.$receiver = $receiver;
        this.$index = $index;
        this.$label = $label;
        this.$value = $value;
        this.$options = $options;
        this.$onSelect = $onSelect;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k_2 k = (k_2) composer;
        ((Integer) changed).intValue();
        String label = this.$label;
        // label and value each go through ki.l_2.h under their parameter names before the row is
        // drawn.
        ki.l_2.h(label, "$label");
        String value = this.$value;
        ki.l_2.h(value, "$value");
        // Only the first flag word gets bit 0 set; $$changed1 is forwarded as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PreferenceComposables.LabeledValueRow(this.$receiver, this.$index, label, value, this.$options, this.$onSelect, k, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
