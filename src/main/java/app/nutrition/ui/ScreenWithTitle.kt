/*
 * Renders the meal-creation form from a CreatePrivaVexMealUiState and reports each user action as
 * a MealEvent through onIntent, never changing uiState itself. The only local state is whether the
 * time dialog is open. Confirming a time sends OnTimeUpdated. Tapping a type's radio button or its
 * label sends OnMealTypeSelected with that option's meal type. The create button sends
 * OnCreateNewMeal and stays disabled until an option is selected, while the back button calls
 * onNavigationUp.
 */
package app.nutrition.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galrotra.CreatePrivaVexMealUiState
import app.meal.intent.MealEvent
import app.theme.AppTheme
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import java.time.LocalTime

/**
 * The new meal's screen: the day as its title, the meal's time (tap to change it), the meal types
 * named as they would stand among the day's meals, and the button that creates the meal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenWithTitle(
    uiState: CreatePrivaVexMealUiState,
    title: String,
    onIntent: (MealEvent) -> Unit,
    onNavigationUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so it survives recomposition but not a configuration change. Only the
    // time button sets it to true, and confirm, cancel and dismissal all set it back to false.
    var pickingTime by remember { mutableStateOf(false) }
    // verticalScroll comes before padding, so the 16 dp padding belongs to the scrolling content
    // rather than surrounding the viewport.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onNavigationUp) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.activity_create_food_diary_meal_title), color = AppTheme.colors.onSurface)
        }
        Text(title, color = AppTheme.colors.onSurfaceVariant)
        Text(stringResource(R.string.activity_create_food_diary_meal_time_hint), color = AppTheme.colors.onSurfaceVariant)
        // This button only opens the dialog. The shown time changes only after the dialog's
        // confirm sends OnTimeUpdated and uiState comes back with the new value.
        TextButton(onClick = { pickingTime = true }) {
            Text(UiSupportUtils.getInstance(true).formatShortTime(uiState.time))
        }
        Text(stringResource(R.string.activity_create_food_diary_meal_type_hint), color = AppTheme.colors.onSurfaceVariant)
        // Each option gets its own row, and its radio button is checked when the option equals
        // uiState.selectedOption.
        uiState.options.forEach { option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = option == uiState.selectedOption,
                    onClick = { onIntent(MealEvent.OnMealTypeSelected(option.mealType)) },
                )
                // The label sends the same event as the radio button, so tapping the name also
                // selects the type.
                TextButton(onClick = { onIntent(MealEvent.OnMealTypeSelected(option.mealType)) }) { Text(option.name) }
            }
        }
        // While selectedOption is null the button is disabled, so this screen sends
        // OnCreateNewMeal only after a type has been chosen.
        Button(onClick = { onIntent(MealEvent.OnCreateNewMeal) }, enabled = uiState.selectedOption != null) {
            Text(stringResource(R.string.food_diary_meal_create))
        }
    }
    if (pickingTime) {
        // The picker state is remembered only while pickingTime is true, so each opening starts
        // again from uiState.time. For example, 13:05 opens with hour 13 and minute 5 in 24-hour
        // mode.
        val picker = rememberTimePickerState(uiState.time.hour, uiState.time.minute, is24Hour = true)
        // Confirm builds the time with LocalTime.of(hour, minute), which drops seconds: 13:05:40
        // confirmed unchanged comes back as 13:05:00. Cancel and outside dismissal send nothing.
        AlertDialog(
            onDismissRequest = { pickingTime = false },
            title = { Text(stringResource(R.string.activity_create_food_diary_meal_time_hint)) },
            text = { TimePicker(picker) },
            confirmButton = {
                TextButton(onClick = {
                    pickingTime = false
                    onIntent(MealEvent.OnTimeUpdated(LocalTime.of(picker.hour, picker.minute)))
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { pickingTime = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
