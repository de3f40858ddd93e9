package privavex.viewmodel

import app.imaging.BoundedBitmapScaler
import app.intent.PhotoSource
import app.intent.SuccessBitmap
import kotlinx.coroutines.reactive.awaitSingle

internal class OnProfilePictureFallbackCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val photoSource: PhotoSource,
) {

    /**
     * Casts photoSource to SuccessBitmap, so other sources throw ClassCastException; same
     * 1920×1080 bound and quality 80.
     */
    suspend fun run(photoPath: String) = viewModel.mealReader.loadBitmap(
        bitmap = (photoSource as SuccessBitmap).bitmap,
        photoPath = photoPath,
        quality = 80,
        boundedBitmapScaler = BoundedBitmapScaler(
            1920.0f,
            1080.0f
        )
    ).awaitSingle()

}
