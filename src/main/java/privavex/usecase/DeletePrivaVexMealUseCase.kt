package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import kotlinx.coroutines.withContext
import photo.file.FileManager

/**
 * Deletes a food diary meal and the stored file of its attachment.
 */
class DeletePrivaVexMealUseCase(
    val dispatcherProvider: ServiceProvider,
    val repository: PrivaVexManager,
    val fileCache: FileManager
) {
    /** Deletes the stored meal that the editor shows. */
    suspend operator fun invoke(meal: PrivaVexMealEditable) = withContext(dispatcherProvider.primary) {
        DeletePrivaVexMealCoroutine(this@DeletePrivaVexMealUseCase, requireNotNull(meal.id))()
    }
}
