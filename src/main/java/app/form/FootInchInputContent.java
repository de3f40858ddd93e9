/*
 * Replays a MeasurementFormKt.RangeInputFields call with a captured label, separate foot and inch
 * text values, their change and focus callbacks, an enabled flag, a unit-preference click callback
 * and a validation state. Compose calls invoke with the Composer as its first argument when the
 * fields must be redrawn; the second argument is not used. Both bit masks are captured at
 * construction and forwarded, the changed mask with its lowest bit set.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import textfield.ValidationState;

public final class FootInchInputContent implements Function2 {
    public final String $label;
    public final TextFieldValue $footValue;
    public final TextFieldValue $inchValue;
    public final Function1 $onFootValueChange;
    public final Function1 $onInchValueChange;
    public final boolean $isEnabled;
    public final Function0 $onUnitOfPreferenceClick;
    /**
     * Validation state for the pair of fields, fixed at construction and not refreshed by invoke.
     */
    public final ValidationState $validationError;
    public final Function1 $onFootFocusChange;
    public final Function1 $onInchFocusChange;
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged as the last argument.
     */
    public final int $$default;

    public FootInchInputContent(String string, TextFieldValue textFieldValue, TextFieldValue textFieldValue2, Function1 function1, Function1 function12, boolean bl, Function0 function0, ValidationState validationState, Function1 function13, Function1 function14, int n, int n2) {
        this.$label = string;
        this.$footValue = textFieldValue;
        this.$inchValue = textFieldValue2;
        this.$onFootValueChange = function1;
        this.$onInchValueChange = function12;
        this.$isEnabled = bl;
        this.$onUnitOfPreferenceClick = function0;
        this.$validationError = validationState;
        this.$onFootFocusChange = function13;
        this.$onInchFocusChange = function14;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        String string = this.$label;
        TextFieldValue textFieldValue = this.$footValue;
        TextFieldValue textFieldValue2 = this.$inchValue;
        Function1 function1 = this.$onFootValueChange;
        Function1 function12 = this.$onInchValueChange;
        Function0 function0 = this.$onUnitOfPreferenceClick;
        // Sets the lowest bit of the captured changed mask, so 4 becomes 5, before the runtime
        // normalises it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Foot callbacks precede inch callbacks in each pair; swapping them would route edits and
        // focus changes to the wrong field.
        MeasurementFormKt.RangeInputFields(string, textFieldValue, textFieldValue2, function1, function12, this.$isEnabled, function0, this.$validationError, this.$onFootFocusChange, this.$onInchFocusChange, (Composer)object, n, this.$$default);
        return Unit.INSTANCE;
    }
}
