/*
 * Restarts the PasswordField composable from a captured label, text value, change and focus
 * callbacks, enabled flag and validation state. invoke casts its first argument to Composer,
 * ignores the second and returns Unit.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import textfield.ValidationState;

public final class LabeledTextFieldComposable implements Function2 {
    public final /* synthetic */ TextFieldValue $textState;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ ValidationState $error;
    public final /* synthetic */ Function1 $onFocusChanged;
    public final /* synthetic */ Function1 $onValueChange;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ String $labelText;

    public LabeledTextFieldComposable(String str, TextFieldValue textFieldValue, Function1 function1, boolean z, ValidationState validationState, Function1 function12, int i) {
        this.$labelText = str;
        this.$textState = textFieldValue;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$error = validationState;
        this.$onFocusChanged = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments follow the constructor order. Bit 0 is set on the mask before
        // updateChangedFlags, so a stored 0 is passed as updateChangedFlags(1).
        AuthFormsKt.PasswordField(this.$labelText, this.$textState, this.$onValueChange, this.$enabled, this.$error, this.$onFocusChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
