/*
 * Holds every argument of one MeasurementFormKt.MeasurementSection call so Compose can re-run that
 * call on its own when the section's recompose scope is invalidated. The constructor captures a
 * display-system flag, the height input, the weight and weight-goal text values, the weight unit,
 * three change callbacks, two unit-preference click callbacks, three enable flags and two bit
 * masks. invoke receives the Composer as its first argument and replays the call with those same
 * values. No field is reassigned after construction, so each replay shows the captured state until
 * a new instance is built.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.input.MeasurementInput;

public final class BodyMeasurementsContent implements Function2 {
    public final boolean $isMetricSystem;
    public final MeasurementInput $heightValue;
    public final TextFieldValue $weightValue;
    public final TextFieldValue $weightGoalValue;
    public final UnitOfMeasurement $weightUnitOfMeasurement;
    public final Function1 $onHeightValueChange;
    public final Function1 $onWeightValueChange;
    public final Function1 $onWeightGoalValueChange;
    public final Function0 $onLengthUnitOfPreferenceClick;
    public final Function0 $onWeightUnitOfPreferenceClick;
    public final boolean $isHeightEnabled;
    public final boolean $isWeightEnabled;
    public final boolean $isWeightGoalEnabled;
    /**
     * Bit mask of changed arguments handed in by the caller; invoke sets its lowest bit before
     * forwarding it.
     */
    public final int $$changed;
    /**
     * Bit mask passed through unchanged to MeasurementSection as its last argument.
     */
    public final int $$default;

    public BodyMeasurementsContent(boolean bl, MeasurementInput measurementInput, TextFieldValue textFieldValue, TextFieldValue textFieldValue2, UnitOfMeasurement unitOfMeasurement, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, boolean bl2, boolean bl3, boolean bl4, int n, int n2) {
        this.$isMetricSystem = bl;
        this.$heightValue = measurementInput;
        this.$weightValue = textFieldValue;
        this.$weightGoalValue = textFieldValue2;
        this.$weightUnitOfMeasurement = unitOfMeasurement;
        this.$onHeightValueChange = function1;
        this.$onWeightValueChange = function12;
        this.$onWeightGoalValueChange = function13;
        this.$onLengthUnitOfPreferenceClick = function0;
        this.$onWeightUnitOfPreferenceClick = function02;
        this.$isHeightEnabled = bl2;
        this.$isWeightEnabled = bl3;
        this.$isWeightGoalEnabled = bl4;
        this.$$changed = n;
        this.$$default = n2;
    }

    /**
     * Ignores its second argument; the first must be a Composer or the cast in the call below
     * throws ClassCastException, and the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        MeasurementInput measurementInput = this.$heightValue;
        TextFieldValue textFieldValue = this.$weightValue;
        TextFieldValue textFieldValue2 = this.$weightGoalValue;
        UnitOfMeasurement unitOfMeasurement = this.$weightUnitOfMeasurement;
        Function1 function1 = this.$onHeightValueChange;
        Function1 function12 = this.$onWeightValueChange;
        Function1 function13 = this.$onWeightGoalValueChange;
        Function0 function0 = this.$onLengthUnitOfPreferenceClick;
        Function0 function02 = this.$onWeightUnitOfPreferenceClick;
        // ORs in 1 so the lowest bit is set, then lets the Compose runtime normalise the mask; a
        // captured mask of 0, for example, becomes 1 before normalisation.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int n2 = this.$$default;
        // Argument order must match MeasurementSection's parameter list exactly, with the Composer
        // and both masks last.
        MeasurementFormKt.MeasurementSection(this.$isMetricSystem, measurementInput, textFieldValue, textFieldValue2, unitOfMeasurement, function1, function12, function13, function0, function02, this.$isHeightEnabled, this.$isWeightEnabled, this.$isWeightGoalEnabled, (Composer)object, n, n2);
        return Unit.INSTANCE;
    }
}
