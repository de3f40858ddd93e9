package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import photo.file.FileSynchronizer

/**
 * Deletes a food diary meal and the stored file of its attachment.
 */
class DeletePrivaVexMealUseCase(
    val dispatcherProvider: ServiceProvider,
    val repository: PrivaVexManager,
    val fileCache: FileSynchronizer
)
