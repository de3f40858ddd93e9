/*
 * Defines the actions a meal editor can take as a sealed hierarchy, whose data classes give value
 * equality.
 */
package app.privavex.mealedit

import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable

sealed class MealEditorAction {
    /**
     * Not a MealEditorAction itself; here it appears only as the payload of NavigateUp.
     */
    sealed class FoodSearchResult {
        data object Skipped : FoodSearchResult()
        data object Success : FoodSearchResult()
        data class Canceled(val discarded: Boolean) : FoodSearchResult()
    }

    /**
     * Unlike FoodSearchResult, these subtypes are actions, naming an attachment either by a cached
     * URL or by id and name.
     */
    sealed class AttachmentSource : MealEditorAction() {
        data class Cache(val attachmentUrl: String) : AttachmentSource()
        data class Attachment(
            val attachmentId: Long,
            val attachmentName: String
        ) : AttachmentSource()
    }

    data class SearchForFood(val mealType: MealType?) : MealEditorAction()

    data class AddFood(val mealType: MealType) : MealEditorAction()

    data class NavigateUp(
        val result: FoodSearchResult,
    ) : MealEditorAction()

    /**
     * The editable and the id are each nullable, while the meal type is always required.
     */
    data class UpdateFood(
        val mealType: MealType,
        val privaVexBelteDorEditable: PrivaVexMealEditable.PrivaVexBelteDorEditable?,
        val belteDorId: Long?
    ) : MealEditorAction()
}
