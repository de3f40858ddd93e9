/*
 * Stores a validation result for the weight-goal field in the captured state when invoked: an
 * Error with the captured message if the captured goal text is non-empty and the field is
 * required, otherwise null.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import textfield.ValidationState;

public final class WeightGoalErrorStateUpdater implements Function1 {
    public final TextFieldValue $weightGoalValue;
    public final boolean $isOptional;
    public final String $errorString;
    public final MutableState<ValidationState> $weightGoalInputValidationStatus$delegate;

    public WeightGoalErrorStateUpdater(TextFieldValue textFieldValue, boolean bl, String string, MutableState<ValidationState> mutableState) {
        this.$weightGoalValue = textFieldValue;
        this.$isOptional = bl;
        this.$errorString = string;
        this.$weightGoalInputValidationStatus$delegate = mutableState;
    }

    /**
     * The argument is ignored and the result is always Unit.INSTANCE; goal text "65" on a required
     * field stores an error, while empty text or an optional field stores null.
     */
    @Override
    public final Object invoke(Object object) {
        TextFieldValue textFieldValue = this.$weightGoalValue;
        String string = this.$errorString;
        MutableState<ValidationState> mutableState = this.$weightGoalInputValidationStatus$delegate;
        mutableState.setValue(textFieldValue.getAnnotatedString().getText().length() > 0 && !this.$isOptional ? new ValidationState.Error(string) : null);
        return Unit.INSTANCE;
    }
}
