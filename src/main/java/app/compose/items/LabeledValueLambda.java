/*
 * Stores every argument of PreferenceComposablesKt.LabeledValueRow, including the Editable
 * options, the selection callback and two changed masks, and replays that call with the Composer
 * it is given. Only label and value are null-checked. $$changed gets its lowest bit set and passes
 * through updateChangedFlags, while $$changed1 is passed on as stored.
 */
package app.compose.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.profile.ProfileUiState.ProfileData.ProfileDataItem.Editable;

public final class LabeledValueLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;

    public final int $index;
    public final String $label;

    public final Editable $options;

    public final Function1 $onSelect;

    public final Modifier $receiver;
    public final String $value;

    /**
     * Arguments are stored as given; none is checked until invoke runs.
     */
    public LabeledValueLambda(Modifier $receiver, int $index, String $label, String $value, Editable $options, Function1 $onSelect, int $$changed, int $$changed1) {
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
        Composer k = (Composer) composer;
        ((Integer) changed).intValue();
        String label = this.$label;
        // label and value each go through kotlin.jvm.internal.Intrinsics.checkNotNullParameter under their parameter names before the row is
        // drawn.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "$label");
        String value = this.$value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
        // Only the first mask is rewritten: a stored $$changed of 4 becomes 5 before
        // updateChangedFlags, while $$changed1 reaches LabeledValueRow untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PreferenceComposablesKt.LabeledValueRow(this.$receiver, this.$index, label, value, this.$options, this.$onSelect, k, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
