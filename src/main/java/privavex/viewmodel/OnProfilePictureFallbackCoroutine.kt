/*
 * Saves a captured bitmap under photoPath through mealReader at quality 80 with a
 * BoundedBitmapScaler(1920, 1080) transform, and suspends until the Rx call completes.
 */
package privavex.viewmodel

import app.imaging.BoundedBitmapScaler
import app.intent.ImageCaptureResult
import app.intent.SuccessBitmap
import kotlinx.coroutines.rx3.await

internal class OnProfilePictureFallbackCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val photoSource: ImageCaptureResult,
) {

    /**
     * Any result other than SuccessBitmap throws ClassCastException.
     */
    suspend fun run(photoPath: String) = viewModel.mealReader.saveBitmap(
        bitmap = (photoSource as SuccessBitmap).bitmap,
        fileName = photoPath,
        quality = 80,
        transform = BoundedBitmapScaler(
            1920.0f,
            1080.0f
        )
    ).await()

}
