/*
 * Draws the diary meal editor from UpdatePrivaVexMealUiState and reports every user action as a
 * MealEditEvent through onIntent; nothing here changes the meal itself. PrivaVexMealScreen lays
 * out the meal and hands the photo part to MealPhotoCard. It also shows MealEditorDialog whenever
 * processDialogEvent holds a TriggeredEvent. Each dialog answer sends OnDialogEventConsumed before
 * its own event, and the dialog stays on screen until a state without a triggered event arrives.
 */
package app.nutrition.ui

import android.net.Uri
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galrotra.UpdatePrivaVexMealUiState
import app.image2.CachedImageWithPlaceholder
import app.meal.intent.MealEditEvent
import app.meal.intent.MealEditEvent.MealDetailEvent
import app.privavex.mealedit.MealEditorEvent
import app.theme.AppTheme
import app.ui.event.TriggeredEvent
import app.ui.progress.CircularProgressIndicator
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import java.time.LocalTime

/**
 * The diary meal editor: the meal's name and time, its foods (tap to edit, long press to remove),
 * adding a food and the meal's more options, the comment, the meal's photo and save, and the
 * dialog that the state's dialog event asks for.
 */
@Composable
fun PrivaVexMealScreen(
    state: UpdatePrivaVexMealUiState,
    onIntent: (MealEditEvent) -> Unit,
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The early return inside leaves only this Column's lambda, so the dialog code after the
    // Column still runs while the meal is starting.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackPressed) { Text(stringResource(R.string.back)) }
            Text(title, color = AppTheme.colors.onSurfaceVariant)
        }
        // Nothing to edit until the meal is loaded.
        if (state.starting) return@Column
        // Read only after starting is false.
        val meal = state.privaVexMeal
        Text(meal.displayName, color = AppTheme.colors.onSurface)
        Text(meal.timeFormatted, color = AppTheme.colors.onSurfaceVariant)
        // An empty meal still shows the add and more-options buttons below, so a food can be added
        // from here.
        if (meal.mealComponents.isEmpty()) {
            Text(stringResource(R.string.card_food_diary_meal_choices_empty), color = AppTheme.colors.onSurfaceVariant)
        }
        // Each food is one row: a tap sends OnBelteDorClick and a long press sends
        // OnBelteDorLongClick, both carrying the item itself. The text colour comes from the item.
        meal.mealComponents.forEach { item ->
            Text(
                text = item.getName(),
                color = item.color.color(),
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = { onIntent(MealDetailEvent.OnBelteDorClick(item)) },
                        onLongClick = { onIntent(MealDetailEvent.OnBelteDorLongClick(item)) },
                    )
                    .padding(vertical = 8.dp),
            )
        }
        Row {
            TextButton(onClick = { onIntent(MealDetailEvent.OnMealAddButtonSelected) }) {
                Text(stringResource(R.string.activity_update_food_diary_meal_add_food))
            }
            TextButton(onClick = { onIntent(MealDetailEvent.OnMealMoreButtonSelected) }) {
                Text(stringResource(R.string.activity_update_food_diary_meal_more_options_dialog_title))
            }
        }
        // Controlled by commentState: each change goes through onIntent and appears once the state
        // returns it.
        OutlinedTextField(
            value = state.commentState.textFieldValue,
            onValueChange = { onIntent(MealEditEvent.CommentEvent.OnTextFieldStateChange(it)) },
            label = { Text(stringResource(R.string.card_food_diary_meal_comments_title)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // The photo card sends its photo events through the same onIntent.
        MealPhotoCard(state.mealPhoto, onIntent)
        // Disabled while saving is true, so no further OnSave is sent until a state with saving
        // cleared arrives.
        Button(onClick = { onIntent(MealEditEvent.OnSave) }, enabled = !state.saving) {
            Text(stringResource(R.string.food_diary_meal_save))
        }
    }
    val event = state.processDialogEvent
    // Any value that is not a TriggeredEvent shows no dialog.
    if (event is TriggeredEvent) {
        MealEditorDialog(event.value, onIntent)
    }
}

/**
 * The meal's photo: a spinner while it loads, the button that adds one while there is none, else
 * the photo (a tap opens it, a long press offers to change or delete it).
 */
@Composable
private fun MealPhotoCard(photo: UpdatePrivaVexMealUiState.MealPhoto, onIntent: (MealEditEvent) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.card_food_diary_meal_image_title), color = AppTheme.colors.onSurface)
            val uri = photo.uri
            when {
                // Loading is checked first, so the spinner replaces the photo while it loads or
                // uploads, even if uri is already set.
                photo.isLoading || photo.isUploadingPhoto -> CircularProgressIndicator()
                // uri is a string; when there is none, the card offers the add button.
                uri == null -> TextButton(onClick = { onIntent(MealEditEvent.PhotoEvent.OnPhotoAddButtonSelected) }) {
                    Text(stringResource(R.string.card_food_diary_meal_image_description))
                }
                else -> {
                    // The string is parsed into a Uri for the image, while the tap sends the
                    // string itself.
                    CachedImageWithPlaceholder(
                        uri = Uri.parse(uri),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .combinedClickable(
                                onClick = { onIntent(MealEditEvent.PhotoEvent.OnPhotoOpenSelected(uri)) },
                                onLongClick = { onIntent(MealEditEvent.PhotoEvent.OnPhotoOptionsSelected) },
                            ),
                    )
                }
            }
        }
    }
}

/**
 * The dialog of one editor event. Any answer first reports the dialog consumed, then sends its
 * own intent (which may open the next dialog); dismissing only reports it consumed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MealEditorDialog(event: MealEditorEvent, onIntent: (MealEditEvent) -> Unit) {
    // Needed by resolveUiText for the more-options labels.
    val context = LocalContext.current
    // Dismissing by the back gesture, by a tap outside or by Cancel sends only the consume event.
    val dismiss = { onIntent(MealEditEvent.OnDialogEventConsumed) }
    // answer only builds the click handler, and nothing is sent until the button is clicked.
    // Because the intent is sent second, any dialog event it sets up comes after the consume.
    fun answer(intent: MealEditEvent): () -> Unit = {
        onIntent(MealEditEvent.OnDialogEventConsumed)
        onIntent(intent)
    }

    // Each choice becomes a text button, stacked in a column in the confirm slot; a null text
    // leaves the dialog without a body.
    @Composable
    fun Choices(title: Int, text: Int?, vararg choices: Pair<String, MealEditEvent>) = AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(title)) },
        text = if (text != null) { { Text(stringResource(text)) } } else null,
        confirmButton = {
            Column {
                // Splits each pair into the button's label and the intent that its click sends
                // through answer.
                choices.forEach { (label, intent) -> TextButton(onClick = answer(intent)) { Text(label) } }
            }
        },
        dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(android.R.string.cancel)) } },
    )

    // Each case maps the event to a title, an optional description and the choices whose intents
    // the buttons send.
    when (event) {
        is MealEditorEvent.MealMoreOption -> Choices(
            R.string.activity_update_food_diary_meal_more_options_dialog_title,
            R.string.activity_update_food_diary_meal_more_options_dialog_description,
            *event.options.map { UiSupportUtils.resolveUiText(context, it.text) to MealDetailEvent.OnMealOptionSelected(it) }.toTypedArray(),
        )
        // Saving an unchanged meal asks whether it was followed or skipped, and sends
        // OnMealFollowed or OnMealSkipped.
        MealEditorEvent.SaveMealWithoutChanges -> Choices(
            R.string.activity_update_food_diary_meal_no_changes_dialog_title_save,
            R.string.activity_update_food_diary_meal_no_changes_dialog_description_no_changes,
            stringResource(R.string.activity_update_food_diary_meal_no_changes_dialog_followed) to MealEditEvent.OnMealFollowed,
            stringResource(R.string.activity_update_food_diary_meal_no_changes_dialog_not_followed) to MealEditEvent.OnMealSkipped,
        )
        // An empty meal offers only adding a food, which sends the same intent as the add button.
        MealEditorEvent.EmptyPrivaVexMeal -> Choices(
            R.string.activity_update_food_diary_meal_no_changes_dialog_title_empty,
            R.string.activity_update_food_diary_meal_no_changes_dialog_description_no_foods,
            stringResource(R.string.activity_update_food_diary_meal_add_food) to MealDetailEvent.OnMealAddButtonSelected,
        )
        MealEditorEvent.DiscardChanges -> Choices(
            R.string.dialog_title_discard_changes,
            R.string.activity_update_food_diary_meal_discard_dialog_content,
            stringResource(android.R.string.ok) to MealEditEvent.OnMealDiscarded,
        )
        MealEditorEvent.DeleteMeal -> Choices(
            R.string.activity_update_food_diary_meal_delete_meal_dialog_title,
            R.string.activity_update_food_diary_meal_delete_meal_dialog_content,
            stringResource(R.string.activity_update_food_diary_meal_more_options_dialog_delete_meal) to MealDetailEvent.OnDeleteMeal,
        )
        is MealEditorEvent.BelteDorRef -> Choices(
            R.string.activity_update_food_diary_meal_remove_food,
            R.string.activity_update_food_diary_meal_remove_description,
            stringResource(R.string.activity_update_food_diary_meal_remove_food) to when (event) {
                is MealEditorEvent.BelteDorRef.BelteDor -> MealDetailEvent.ComponentEvent.BelteDor(event.id)
                is MealEditorEvent.BelteDorRef.PrivaVexBelteDor -> MealDetailEvent.ComponentEvent.PrivaVexBelteDor(event.uuid)
            },
        )
        // Change sends the same intent as the add-photo button, and this dialog has no
        // description.
        MealEditorEvent.PhotoOptions -> Choices(
            R.string.card_food_diary_meal_image_title,
            null,
            stringResource(R.string.card_food_diary_meal_image_dialog_change) to MealEditEvent.PhotoEvent.OnPhotoAddButtonSelected,
            stringResource(R.string.card_food_diary_meal_image_dialog_delete) to MealEditEvent.PhotoEvent.OnPhotoDeleteButtonSelected,
        )
        is MealEditorEvent.SelectTime -> {
            // Starts at the event's hour and minute on a 24-hour face.
            val picker = rememberTimePickerState(event.time.hour, event.time.minute, is24Hour = true)
            // The confirm button reads picker.hour and picker.minute while it composes, so it
            // recomposes on each change. A click therefore sends the time last shown, as a
            // LocalTime.
            AlertDialog(
                onDismissRequest = dismiss,
                title = { Text(stringResource(R.string.activity_update_food_diary_meal_more_options_dialog_update_time)) },
                text = { TimePicker(picker) },
                confirmButton = {
                    TextButton(onClick = answer(MealDetailEvent.OnMealTimeUpdated(LocalTime.of(picker.hour, picker.minute)))) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(android.R.string.cancel)) } },
            )
        }
    }
}
