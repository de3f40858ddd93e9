/*
 * Turns each meal editor action into a navigation request or a result callback. As a suspend
 * function object, it can be passed wherever a suspend (MealEditorAction) -> Unit is expected,
 * such as the EventEffect action in UpdatePrivaVexMealScreen. Adding and updating a food both open
 * the component editor, attachments open the image preview, and NavigateUp hands its result to
 * onResult instead of navigating.
 */
package app.bundle

import app.privavex.mealedit.MealEditorAction
import app.navigation.NavActionHandler
import co.torravel.mivemex.enums.MealType

class MealEventCollector(
    private val navigationChannel: NavActionHandler,
    private val onResult: (MealEditorAction.FoodSearchResult) -> Unit
) : suspend (MealEditorAction) -> Unit {

    override suspend fun invoke(action: MealEditorAction) {
        when (action) {
            is MealEditorAction.SearchForFood -> throw NullPointerException()

            is MealEditorAction.AddFood -> {
                // Adding opens the component editor with newPrivaVexBelteDor set; no component or
                // id is passed.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToEditPrivaVexBelteDor(
                        mealType = action.mealType,
                        privaVexBelteDorEditable = null,
                        belteDorId = null,
                        newPrivaVexBelteDor = true
                    )
                )
            }

            is MealEditorAction.UpdateFood -> {
                // Unlike adding, updating passes the existing editable and its id with
                // newPrivaVexBelteDor false, so the editor opens on that item rather than a blank
                // one.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToEditPrivaVexBelteDor(
                        mealType = action.mealType,
                        privaVexBelteDorEditable = action.privaVexBelteDorEditable,
                        belteDorId = action.belteDorId,
                        newPrivaVexBelteDor = false
                    )
                )
            }

            is MealEditorAction.AttachmentSource.Attachment -> {
                // A stored attachment opens the preview by id and name; the cached case below
                // passes only its URL, so the preview gets one kind of reference or the other.
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToPreviewImage(
                        attachmentId = action.attachmentId,
                        attachmentName = action.attachmentName
                    )
                )
            }

            is MealEditorAction.AttachmentSource.Cache -> {
                navigationChannel.navigate(
                    UpdatePrivaVexMealGraph.ActionUpdatePrivaVexMealToPreviewImage(
                        attachmentUrl = action.attachmentUrl
                    )
                )
            }

            is MealEditorAction.NavigateUp -> onResult(action.result)
        }
    }


}
