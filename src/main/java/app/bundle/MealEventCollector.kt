package app.bundle

import app.privavex.mealedit.MealEditorAction
import app.navigation.NavActionHandler
import co.torravel.mivemex.enums.MealType

/**
 * Maps each editor action to one navigation call, except NavigateUp, which hands its result to
 * onResult instead of navigating.
 */
class MealEventCollector(
    private val navigationChannel: NavActionHandler,
    private val onResult: (MealEditorAction.FoodSearchResult) -> Unit
) : suspend (MealEditorAction) -> Unit {

    override suspend fun invoke(action: MealEditorAction) {
        when (action) {
            is MealEditorAction.SearchForFood -> throw NullPointerException()

            is MealEditorAction.AddFood -> {
                // Adding opens the component editor with addBelteDor set; no component or id
                // is passed.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToEditPrivaVexBelteDor(
                        mealType = action.mealType,
                        addBelteDor = true
                    )
                )
            }

            is MealEditorAction.UpdateFood -> {
                // Editing passes the existing component and its id instead of the add flag.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToEditPrivaVexBelteDor(
                        mealType = action.mealType,
                        privaVexBelteDor = action.privaVexBelteDorEditable,
                        belteDorId = action.belteDorId
                    )
                )
            }

            is MealEditorAction.AttachmentSource.Attachment -> {
                // A stored attachment is previewed by its id and name.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToPreviewImage(
                        attachmentId = action.attachmentId,
                        imageTitle   = action.attachmentName
                    )
                )
            }

            is MealEditorAction.AttachmentSource.Cache -> {
                // A cached image is previewed from its URL only.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToPreviewImage(
                        imageUrl = action.attachmentUrl
                    )
                )
            }

            is MealEditorAction.NavigateUp -> onResult(action.result)
        }
    }


}
