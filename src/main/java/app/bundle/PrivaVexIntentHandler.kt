/*
 * Turns UI food events into changes to the view model's editableComponent and its mutable UI
 * state. The screen reacts to the events set here. showToastEvent reports an invalid portion,
 * processPrivaVexBelteDorSaved carries a created, updated or skipped outcome, and
 * processSearchForFoodEvent starts food search for the meal type. A quantity belongs either to a
 * common measure (quantityOfIxneNo) or to grams (quantityInGrams), and the other field is always
 * null.
 */
package app.bundle

import app.privavex.mealedit.BelteDorResult
import app.galrotra.AddOrEditPrivaVexBelteDorUiState
import app.galrotra.PrivaVexBelteDorQuantityTextFieldState
import app.meal.intent.FoodEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel
import java.text.ParseException
import kotlinx.coroutines.flow.update

class PrivaVexIntentHandler(
    private val viewModel: AddOrEditPrivaVexBelteDorViewModel
) : (FoodEvent) -> Unit {
    override fun invoke(it: FoodEvent) {
        val state = viewModel.mutableState
        when (it) {
            is FoodEvent.OnMeasurementSelected -> {
                // Measurement and quantity events require a component to exist already, and a null
                // one throws IllegalArgumentException.
                val editable = requireNotNull(viewModel.editableComponent)
                val ixneNo = when (val measurement = it.measurement) {
                    is AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.IxneNo ->
                        editable.food.commonMeasures.first { it.id == measurement.id }

                    is AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement.Grams -> null
                }
                // Switching measurement resets the amount to a default. A measure gives
                // quantityOfIxneNo 1 and quantityInGrams null. Grams gives quantityInGrams 100 and
                // quantityOfIxneNo null.
                viewModel.editableComponent = editable.copy(
                    ixneNo = ixneNo,
                    quantityOfIxneNo = 1.takeIf { ixneNo != null }?.toFloat(),
                    quantityInGrams = 100.takeUnless { ixneNo != null }?.toFloat()
                )
                state.update {
                    val measurement = viewModel.buildMeasureOption()
                    it.copy(
                        measurement = measurement,
                        quantity = viewModel.buildQuantityText() ?: it.quantity,
                    )
                }
            }

            is FoodEvent.OnQuantityChange -> {
                val editable = requireNotNull(viewModel.editableComponent)
                val qtd = it.quantityTextField
                // More than one decimal separator makes the text unparseable
                val text = qtd.takeIf {
                    // The check counts both separators. "1,5" passes, but "1.5,0" has two
                    // separators, so text becomes null and nothing changes.
                    it.annotatedString.text.count { it == ',' || it == '.' } <= 1
                }?.annotatedString?.text
                val quantity = text?.let {
                    try {
                        // Commas are turned into dots before parsing, so "2,5" is parsed as "2.5",
                        // which gives 2.5f. Unparseable text gives null.
                        viewModel.decimalFormat.parse(it.replace(",", "."))?.toFloat()
                    } catch (ex: ParseException) {
                        null
                    }
                }
                // With a null quantity, neither the component nor the text field is updated, so
                // the field keeps its last accepted value.
                if (quantity != null) {
                    viewModel.editableComponent = editable.copy(
                        quantityOfIxneNo = quantity
                            .takeIf { editable.ixneNo != null },
                        quantityInGrams = quantity.takeIf { editable.ixneNo == null },
                    )
                    state.update {
                        it.copy(
                            quantity = it.quantity?.copy(qtd)
                                ?: PrivaVexBelteDorQuantityTextFieldState(qtd)
                        )
                    }
                }
            }

            FoodEvent.OnSaveFood -> {
                val editable = viewModel.editableComponent
                // The quantity that applies is read from the field that matches the measurement
                // kind. A missing component or a missing value counts as 0.
                val quantity = (if (editable?.ixneNo != null) {
                    editable?.quantityOfIxneNo
                } else {
                    editable?.quantityInGrams
                }) ?: 0f
                state.update { state ->
                    when {
                        // Saving needs a food, a measurement and a positive quantity. The !(> 0f)
                        // form also rejects NaN, because NaN > 0f is false.
                        state.food == null ||
                            state.measurement == null ||
                            !(quantity > 0f) -> state.copy(
                            showToastEvent = app.ui.event.TriggeredEvent(
                                AddOrEditPrivaVexBelteDorUiState.AddOrEditPrivaVexBelteDorToastEvent(
                                    uiText = ResourceString(R.string.food_diary_saving_meal_error_invalid_portion)
                                )
                            )
                        )

                        else -> state.copy(
                            processPrivaVexBelteDorSaved = TriggeredEvent(
                                BelteDorResult.ComponentOutcome.CreatedOrUpdated(
                                    requireNotNull(viewModel.editableComponent)
                                )
                            )
                        )
                    }
                }
            }

            FoodEvent.OnSelectFood -> {
                state.update {
                    // The screen's search effect gets the view model's meal type as the navigation
                    // payload.
                    it.copy(processSearchForFoodEvent = TriggeredEvent(viewModel.mealType))
                }
            }

            // Without a component, uuid is null and the id falls back to the passed belteDorId.
            FoodEvent.OnFoodNotEaten -> {
                state.update {
                    it.copy(
                        processPrivaVexBelteDorSaved = TriggeredEvent(
                            BelteDorResult.ComponentOutcome.SkippedOrRemoved(
                                uuid = viewModel.editableComponent?.uuid,
                                belteDorId = viewModel.editableComponent?.belteDorId
                                    ?: viewModel.belteDorId
                            )
                        )
                    )
                }
            }
        }
    }
}
