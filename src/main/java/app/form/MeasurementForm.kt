/*
 * The body-measurements sign-up step. MeasurementContent decides whether the form may go on and
 * wraps MeasurementSection in the sign-up scaffold. Every field edit goes out to onFormIntent as a
 * MeasurementEvent. MeasurementSection lays out three number fields through the private
 * NumberField, which adds the unit to each label and opens a decimal keyboard. No state is kept
 * here: the fields show only what the caller passes back in uiState, so an edit appears only once
 * the caller's state holds it.
 */
package app.form

import analytics.events.VisitScreenBodyMeasurements
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics4.TrackEvent
import app.events3.MeasurementEvent
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.theme.AppTheme
import app.ui.textfield.TextField
import textfield.TextFieldConfig
import auth.ui.state.SignUpPatientUiState.BodyMeasurementsUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.UnitOfMeasurement
import profile.input.MeasurementInput
import ui.state2.FloatStateHolder

/**
 * The body-measurements step: the question, then height, weight and weight goal; the button goes
 * on once the three hold numbers.
 */
@Composable
fun MeasurementContent(
    uiState: BodyMeasurementsUiState,
    onFormIntent: (MeasurementEvent) -> Unit,
    modifier: Modifier = Modifier,
    isMetricSystem: Boolean = true,
    topNavState: FloatStateHolder,
) {
    // Runs on every entry into this step, before anything is laid out.
    TrackEvent(VisitScreenBodyMeasurements)
    // Recomputed on each recomposition. Height relies on MeasurementInput's own isValid, while
    // weight and goal only have to parse as a Float after trimming. For example, " 72.5 " passes,
    // while "" or "72,5" gives null and keeps the button disabled.
    val isFormValid = uiState.heightTextFieldValue.isValid &&
        uiState.weightTextFieldValue.text.trim().toFloatOrNull() != null &&
        uiState.weightGoalTextFieldValue.text.trim().toFloatOrNull() != null
    // The button is enabled only while isFormValid holds, and its click sends OnNext alone; no
    // value travels with it.
    SignUpPatientScaffold(
        bottomButton = {
            ActionButton(
                text = stringResource(R.string.next),
                onClick = { onFormIntent(MeasurementEvent.OnNext) },
                enabled = isFormValid,
            )
        },
        modifier = modifier,
        topNavState = topNavState,
    ) {
        // The question heading is the first row of the scaffold's list; the fields follow as a
        // single second row.
        item {
            Text(
                text = stringResource(R.string.patient_sign_up_body_measurements_question),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.regular.heading,
            )
        }
        item {
            // Height edits are sent as HeightInputEvent.Default, whatever kind of input uiState
            // holds; weight and goal have their own change events.
            MeasurementSection(
                isMetricSystem = isMetricSystem,
                heightValue = uiState.heightTextFieldValue,
                weightValue = uiState.weightTextFieldValue,
                weightGoalValue = uiState.weightGoalTextFieldValue,
                weightUnitOfMeasurement = uiState.selectedWeightUnitOfMeasurement,
                onHeightValueChange = { onFormIntent(MeasurementEvent.HeightInputEvent.Default(it)) },
                onWeightValueChange = { onFormIntent(MeasurementEvent.OnWeightChanged(it)) },
                onWeightGoalValueChange = { onFormIntent(MeasurementEvent.OnWeightGoalChanged(it)) },
            )
        }
    }
}

/** Height (in centimetres), weight and weight goal fields, each labelled with its unit. */
@Composable
fun MeasurementSection(
    isMetricSystem: Boolean,
    heightValue: MeasurementInput,
    weightValue: TextFieldValue,
    weightGoalValue: TextFieldValue,
    weightUnitOfMeasurement: UnitOfMeasurement,
    onHeightValueChange: (TextFieldValue) -> Unit,
    onWeightValueChange: (TextFieldValue) -> Unit,
    onWeightGoalValueChange: (TextFieldValue) -> Unit,
    isHeightEnabled: Boolean = true,
    isWeightEnabled: Boolean = true,
    isWeightGoalEnabled: Boolean = true,
) {
    // Only a CentimeterInput has its text shown. Any other MeasurementInput shows an empty field,
    // yet typing in it still reaches onHeightValueChange.
    val height = (heightValue as? MeasurementInput.CentimeterInput)?.textFieldValue ?: TextFieldValue("")
    // With the metric system the label always reads centimetres; otherwise it takes the input's
    // own unit. For example, isMetricSystem false with a non-centimetre input gives an empty field
    // labelled with that input's unit.
    val lengthUnit = if (isMetricSystem) UnitOfMeasurement.CENTIMETER else heightValue.unit
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)) {
        NumberField(height, onHeightValueChange, R.string.patient_sign_up_body_measurements_height_label, lengthUnit, isHeightEnabled)
        // Weight and weight goal share one unit, weightUnitOfMeasurement, so their labels always
        // match.
        NumberField(weightValue, onWeightValueChange, R.string.patient_sign_up_body_measurements_weight_label, weightUnitOfMeasurement, isWeightEnabled)
        NumberField(weightGoalValue, onWeightGoalValueChange, R.string.patient_sign_up_body_measurements_weight_goal_label, weightUnitOfMeasurement, isWeightGoalEnabled)
    }
}

/**
 * The label is the resource text followed by the unit's symbol in parentheses. The decimal
 * keyboard only picks the keys on offer and does not filter what is entered; ImeAction.Next moves
 * focus to the following field.
 */
@Composable
private fun NumberField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: Int,
    unit: UnitOfMeasurement,
    enabled: Boolean,
) = TextField(
    textInputValue = value,
    onTextInputValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth(),
    label = stringResource(label) + " (" + unit.symbol + ")",
    config = TextFieldConfig.OneLine(
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next)
    ),
    enabled = enabled,
)
