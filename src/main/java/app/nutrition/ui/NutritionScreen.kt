/*
 * Renders one food entry of a diary meal from AddOrEditPrivaVexBelteDorUiState and keeps no state
 * of its own apart from the scroll position. Each tap, selection or keystroke is sent as a
 * FoodEvent through onIntent, and the screen changes only when a new state arrives.
 * newPrivaVexBelteDor decides between adding and editing: it picks the title and hides the
 * not-eaten action for a new food.
 */
package app.nutrition.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.galrotra.AddOrEditPrivaVexBelteDorUiState
import app.meal.intent.FoodEvent
import app.theme.AppTheme
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R

/**
 * A food of a diary meal: the food (tap to search another), its measure among grams and the food's
 * common measures, the quantity, save, and for a food already in the meal "I did not eat it".
 */
@Composable
fun NutritionScreen(
    state: AddOrEditPrivaVexBelteDorUiState,
    onIntent: (FoodEvent) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    // Held for resolveUiText, which resolves the measures' texts with a Context rather than
    // through stringResource.
    val context = LocalContext.current
    // Scrolling is applied before padding, so the 16 dp padding sits inside the scrolling content.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            Text(
                stringResource(
                    if (state.newPrivaVexBelteDor) R.string.activity_edit_food_diary_meal_component_title_add
                    else R.string.activity_edit_food_diary_meal_component_title_edit
                ),
                color = AppTheme.colors.onSurface,
            )
        }
        TextButton(onClick = { onIntent(FoodEvent.OnSelectFood) }) {
            // While food is null, no food has been chosen and the hint is shown in its place.
            Text(state.food ?: stringResource(R.string.activity_edit_food_diary_meal_component_choose_hint))
        }
        // With no measures, neither the hint nor any radio button is drawn.
        if (state.availableMeasurements.isNotEmpty()) {
            Text(stringResource(R.string.activity_edit_food_diary_meal_component_measure_hint), color = AppTheme.colors.onSurfaceVariant)
        }
        state.availableMeasurements.forEach { measurement ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Selected by equality with state.measurement; if that is null or not among the
                // measures, no button is selected.
                RadioButton(
                    selected = measurement == state.measurement,
                    onClick = { onIntent(FoodEvent.OnMeasurementSelected(measurement)) },
                )
                // The label sends the same event as the radio button, so tapping either one
                // selects the measure.
                TextButton(onClick = { onIntent(FoodEvent.OnMeasurementSelected(measurement)) }) {
                    Text(UiSupportUtils.resolveUiText(context, measurement.uiText))
                }
            }
        }
        // A controlled field: a keystroke appears only once the state carries it back. A null
        // quantity shows an empty value, and the field stays disabled while food is null.
        OutlinedTextField(
            value = state.quantity?.textFieldValue ?: TextFieldValue(),
            onValueChange = { onIntent(FoodEvent.OnQuantityChange(it)) },
            label = { Text(stringResource(R.string.activity_edit_food_diary_meal_component_quantity_hint)) },
            enabled = state.food != null,
            modifier = Modifier.fillMaxWidth(),
        )
        // Never disabled here, so OnSaveFood is sent whatever the state holds.
        Button(onClick = { onIntent(FoodEvent.OnSaveFood) }) { Text(stringResource(R.string.food_diary_meal_save)) }
        if (!state.newPrivaVexBelteDor) {
            TextButton(onClick = { onIntent(FoodEvent.OnFoodNotEaten) }) {
                Text(stringResource(R.string.activity_edit_food_diary_meal_component_not_eaten))
            }
        }
    }
}
