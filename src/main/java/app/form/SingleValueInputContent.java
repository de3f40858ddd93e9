/*
 * Replays a MeasurementFormKt.WeightedInputField call with a captured label, placeholder, text
 * value, change callback, unit symbol, enabled flag, unit-preference click callback, validation
 * state and focus callback. Compose calls invoke with the Composer first when the field has to be
 * redrawn; the second argument is unused and the result is always Unit.INSTANCE.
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

public final class SingleValueInputContent implements Function2 {
    public final String $label;
    public final String $placeholder;
    public final TextFieldValue $value;
    public final Function1 $onValueChange;
    /**
     * Unit symbol shown with the field, fixed at construction.
     */
    public final String $unitOfMeasurementSymbol;
    public final boolean $isEnabled;
    public final Function0 $onUnitOfPreferenceClick;
    public final ValidationState $validationError;
    public final Function1 $onFocusChange;
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged as the last argument.
     */
    public final int $$default;

    public SingleValueInputContent(String string, String string2, TextFieldValue textFieldValue, Function1 function1, String string3, boolean bl, Function0 function0, ValidationState validationState, Function1 function12, int n, int n2) {
        this.$label = string;
        this.$placeholder = string2;
        this.$value = textFieldValue;
        this.$onValueChange = function1;
        this.$unitOfMeasurementSymbol = string3;
        this.$isEnabled = bl;
        this.$onUnitOfPreferenceClick = function0;
        this.$validationError = validationState;
        this.$onFocusChange = function12;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        String string = this.$label;
        String string2 = this.$placeholder;
        TextFieldValue textFieldValue = this.$value;
        Function1 function1 = this.$onValueChange;
        String string3 = this.$unitOfMeasurementSymbol;
        Function0 function0 = this.$onUnitOfPreferenceClick;
        // Lowest changed bit is forced on, so 2 becomes 3, and the runtime then normalises it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The three strings are positional: label, placeholder, then unit symbol; mixing their
        // order would show text in the wrong place without any error.
        MeasurementFormKt.WeightedInputField(string, string2, textFieldValue, function1, string3, this.$isEnabled, function0, this.$validationError, this.$onFocusChange, (Composer)object, n, this.$$default);
        return Unit.INSTANCE;
    }
}
