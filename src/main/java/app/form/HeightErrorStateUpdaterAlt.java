/*
 * Sets the captured height validation state when invoked, reading only the feet text of a
 * feet-and-inches height input: non-empty text on a required field yields an Error with the
 * captured message, anything else stores null.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import profile.input.MeasurementInput;
import textfield.ValidationState;

public final class HeightErrorStateUpdaterAlt implements Function1 {
    public final MeasurementInput $heightValue;
    public final boolean $isOptional;
    public final String $errorString;
    public final MutableState<ValidationState> $heightInputValidationStatus$delegate;

    public HeightErrorStateUpdaterAlt(MeasurementInput measurementInput, boolean bl, String string, MutableState<ValidationState> mutableState) {
        this.$heightValue = measurementInput;
        this.$isOptional = bl;
        this.$errorString = string;
        this.$heightInputValidationStatus$delegate = mutableState;
    }

    /**
     * Ignores its argument and always returns Unit.INSTANCE; a height input of any other subtype
     * makes the cast throw ClassCastException. With isOptional true the state is always set to
     * null, so feet text "6" still stores null.
     */
    @Override
    public final Object invoke(Object object) {
        MeasurementInput measurementInput = this.$heightValue;
        String string = this.$errorString;
        MutableState<ValidationState> mutableState = this.$heightInputValidationStatus$delegate;
        mutableState.setValue(((MeasurementInput.FeetAndInchInput)measurementInput).feetTextFieldValue.getAnnotatedString().getText().length() > 0 && !this.$isOptional ? new ValidationState.Error(string) : null);
        return Unit.INSTANCE;
    }
}
