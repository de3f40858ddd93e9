/*
 * Stores a validation result for the weight field in the captured state when invoked: an Error
 * with the captured message if the captured weight text is non-empty and the field is required,
 * otherwise null.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import textfield.ValidationState;

public final class WeightErrorStateUpdater implements Function1 {
    public final TextFieldValue $weightValue;
    public final boolean $isOptional;
    public final String $errorString;
    public final MutableState<ValidationState> $weightInputValidationStatus$delegate;

    public WeightErrorStateUpdater(TextFieldValue textFieldValue, boolean bl, String string, MutableState<ValidationState> mutableState) {
        this.$weightValue = textFieldValue;
        this.$isOptional = bl;
        this.$errorString = string;
        this.$weightInputValidationStatus$delegate = mutableState;
    }

    /**
     * The argument is ignored, so the result depends only on values captured at construction; text
     * "72" on a required field gives an error, while empty text or an optional field gives null.
     */
    @Override
    public final Object invoke(Object object) {
        TextFieldValue textFieldValue = this.$weightValue;
        String string = this.$errorString;
        MutableState<ValidationState> mutableState = this.$weightInputValidationStatus$delegate;
        mutableState.setValue(textFieldValue.getAnnotatedString().getText().length() > 0 && !this.$isOptional ? new ValidationState.Error(string) : null);
        return Unit.INSTANCE;
    }
}
