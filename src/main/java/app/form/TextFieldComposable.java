/*
 * Restarts EmailInputField with a captured text value, change callback, enabled flag, validation
 * state and focus callback. It has the same shape as the label and dial-code field classes, minus
 * the leading string.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import textfield.ValidationState;

public final class TextFieldComposable implements Function2 {
    public final /* synthetic */ TextFieldValue $textState;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ ValidationState $error;
    public final /* synthetic */ Function1 $onFocusChanged;
    public final /* synthetic */ Function1 $onValueChange;
    public final /* synthetic */ int $$changed;

    public TextFieldComposable(TextFieldValue textFieldValue, Function1 function1, boolean z, ValidationState validationState, Function1 function12, int i) {
        this.$textState = textFieldValue;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$error = validationState;
        this.$onFocusChanged = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its second argument. The stored mask gets bit 0 set before
        // updateChangedFlags, so 0 is sent as updateChangedFlags(1).
        AuthFormsKt.EmailInputField(this.$textState, this.$onValueChange, this.$enabled, this.$error, this.$onFocusChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
