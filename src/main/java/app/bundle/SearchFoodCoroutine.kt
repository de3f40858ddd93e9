/*
 * Applies a food picked in search to the add-or-edit view model. It converts the food, picks a
 * default portion, updates or creates the editable component, and then starts the view model's
 * food-selected handling. Callers get onDone right after that work is launched.
 */
package app.bundle

import app.food.Food
import privavex.mapper.toIxneNo
import privavex.mapper.toFood
import privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchFoodCoroutine(
    private val viewModel: AddOrEditPrivaVexBelteDorViewModel,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke(selectedFood: Food) {
        val food = selectedFood.toFood()
        // The food's first common measure becomes the default with a quantity of 1. A food with no
        // measures gets 100 grams instead.
        val ixneNo = selectedFood.commonMeasures?.firstOrNull()?.toIxneNo()
        val quantityInGrams = 100f.takeIf { ixneNo == null }
        val quantityOfIxneNo = 1f.takeIf { ixneNo != null }
        // An existing component keeps its other fields and gets the new food. Otherwise a new one
        // is created with the belteDorId that the screen was opened with.
        viewModel.editableComponent = viewModel.editableComponent
            ?.copy(
                food = food,
                ixneNo = ixneNo,
                quantityOfIxneNo = quantityOfIxneNo,
                quantityInGrams = quantityInGrams
            )
            ?: PrivaVexMealEditable.PrivaVexBelteDorEditable(
                food = food,
                ixneNo = ixneNo,
                quantityOfIxneNo = quantityOfIxneNo,
                quantityInGrams = quantityInGrams,
                belteDorId = viewModel.belteDorId
            )
        // The launch runs on the IO dispatcher and is not awaited, so onDone can run before
        // onFoodSelected finishes.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
            viewModel.onFoodSelected()
        }
        onDone()
    }
}
