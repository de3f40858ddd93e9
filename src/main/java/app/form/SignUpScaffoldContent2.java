/*
 * Adds a single row to a lazy list that renders the body-measurements block of the patient sign-up
 * form. All captured values pass straight into a BodyMeasurementsItem: the display-system flag,
 * height input, weight and weight-goal text values, the body-measurements UI state, the intent
 * callback, a form-valid flag and three boolean states for the preference dialog and the weight
 * and weight-goal validity. Those three are MutableState objects passed by reference, so the row
 * and the caller share the same state objects, while the other values stay fixed until a new
 * instance is built.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import profile.input.MeasurementInput;

public final class SignUpScaffoldContent2 implements Function1 {
    public final boolean $isMetricSystem;
    public final MeasurementInput $heightTextState;
    public final TextFieldValue $weightTextState;
    public final TextFieldValue $weightGoalTextState;
    public final SignUpPatientUiState.BodyMeasurementsUiState $uiState;
    public final Function1 $onFormIntent;
    public final MutableState<Boolean> $openPreferenceDialog$delegate;
    public final boolean $isFormValid;
    public final MutableState<Boolean> $validWeight$delegate;
    public final MutableState<Boolean> $validWeightGoal$delegate;

    public SignUpScaffoldContent2(boolean bl, MeasurementInput measurementInput, TextFieldValue textFieldValue, TextFieldValue textFieldValue2, SignUpPatientUiState.BodyMeasurementsUiState bodyMeasurementsUiState, Function1 function1, MutableState<Boolean> mutableState, boolean bl2, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3) {
        this.$isMetricSystem = bl;
        this.$heightTextState = measurementInput;
        this.$weightTextState = textFieldValue;
        this.$weightGoalTextState = textFieldValue2;
        this.$uiState = bodyMeasurementsUiState;
        this.$onFormIntent = function1;
        this.$openPreferenceDialog$delegate = mutableState;
        this.$isFormValid = bl2;
        this.$validWeight$delegate = mutableState2;
        this.$validWeightGoal$delegate = mutableState3;
    }

    /**
     * Called with the LazyListScope; building a new item on each call gives the row the values
     * captured in this instance.
     */
    @Override
    public final Object invoke(Object object) {
        LazyListScope lazyListScope = (LazyListScope)object;
        MeasurementInput measurementInput = this.$heightTextState;
        TextFieldValue textFieldValue = this.$weightTextState;
        TextFieldValue textFieldValue2 = this.$weightGoalTextState;
        SignUpPatientUiState.BodyMeasurementsUiState bodyMeasurementsUiState = this.$uiState;
        Function1 function1 = this.$onFormIntent;
        MutableState<Boolean> mutableState = this.$openPreferenceDialog$delegate;
        MutableState<Boolean> mutableState2 = this.$validWeight$delegate;
        MutableState<Boolean> mutableState3 = this.$validWeightGoal$delegate;
        MeasurementFormKt.BodyMeasurementsItem bodyMeasurementsItem = new MeasurementFormKt.BodyMeasurementsItem(this.$isMetricSystem, measurementInput, textFieldValue, textFieldValue2, bodyMeasurementsUiState, function1, mutableState, this.$isFormValid, mutableState2, mutableState3);
        Object composableLambdaMarker = Z.b_2.a;
        // The row has no key and no content type, so it is identified only by its position in the
        // list.
        lazyListScope.item(null, null, new ComposableLambdaImpl(151675753, true, bodyMeasurementsItem));
        return Unit.INSTANCE;
    }
}
