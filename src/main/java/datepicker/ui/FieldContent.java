/*
 * Captures the arguments of one DatePickerKt.DateField call and replays it when invoked with a
 * Composer. The stored change flags get their low bit set, and the stored defaults value is passed
 * through unchanged. Only state is null-checked. Modifier, label, validationState, enabled, hint,
 * patterns and onValueChange all go through as stored.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import calendar.DatePatterns;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.DatePickerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import textfield.ValidationState;

public final class FieldContent implements Function2 {
    public final DatePickerState state;
    public final Modifier modifier;
    public final String label;
    public final ValidationState validationState;
    public final boolean enabled;
    public final String hint;
    public final DatePatterns patterns;
    public final Function1 onValueChange;
    public final int changed;
    /**
     * Passed to DateField as its last argument without change, unlike changed, which gets its low
     * bit set.
     */
    public final int defaults;
    public FieldContent(DatePickerState state, Modifier modifier, String label, ValidationState validationState, boolean enabled, String hint, DatePatterns patterns, Function1 onValueChange, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.validationState = validationState;
        this.enabled = enabled;
        this.hint = hint;
        this.patterns = patterns;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer composer1 = (Composer) composer;
        ((Integer) intParam).intValue();
        DatePickerState state = this.state;
        // This is the only null check here, so a null modifier or patterns reaches DateField as
        // is.
        Intrinsics.checkNotNullParameter(state, "$state");
        // Sets the low bit so the replayed DateField recomposes instead of skipping, as in
        // DateFieldContent.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DateField(state, this.modifier, this.label, this.validationState, this.enabled, this.hint, this.patterns, this.onValueChange, composer1, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
