package privavex.usecase

import android.net.Uri
import androidx.core.net.toFile
import privavex.PrivaVexMeal.MealAttachment

/**
 * Deletes the meal by id and then uses the attachment of the meal loaded from the database.
 */
internal class DeletePrivaVexMealCoroutine(
    private val useCase: DeletePrivaVexMealUseCase,
    private val mealId: Long,
) {
    suspend operator fun invoke() {
        // An unknown id returns without deleting anything.
        val meal = useCase.repository.getPrivaVex(mealId) ?: return

        // The row is deleted before the file, so a failed file deletion still leaves the meal
        // gone.
        useCase.repository.deletePrivaVex(mealId)

        val attachment = meal.attachment

        // Only storage attachments have a local file to remove.
        if (attachment is MealAttachment.StorageAttachment) {
            val uri = Uri.parse(attachment.url)
            val file = uri.toFile()
            useCase.fileCache.deleteFile(file)
        }
    }
}
