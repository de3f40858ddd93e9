/*
 * Recomputes the height field's validation state from the captured feet text when invoked: an
 * Error carrying the captured message if that text is non-empty and the field is not optional, and
 * null otherwise.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import profile.input.MeasurementInput;
import textfield.ValidationState;

public final class HeightErrorStateUpdater implements Function1 {
    public final MeasurementInput $heightValue;
    public final boolean $isOptional;
    public final String $errorString;
    public final MutableState<ValidationState> $heightInputValidationStatus$delegate;

    public HeightErrorStateUpdater(MeasurementInput measurementInput, boolean bl, String string, MutableState<ValidationState> mutableState) {
        this.$heightValue = measurementInput;
        this.$isOptional = bl;
        this.$errorString = string;
        this.$heightInputValidationStatus$delegate = mutableState;
    }

    /**
     * The argument is ignored; the height input must be a FeetAndInchInput or the cast throws
     * ClassCastException. Only the feet text is checked, so feet "5" on a required field stores an
     * error, and empty feet text stores null whatever the inch text holds.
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
