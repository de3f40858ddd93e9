package privavex.viewmodel

import app.imaging.BoundedSampleOptions
import app.intent.PhotoSource
import app.intent.SuccessFileName
import kotlinx.coroutines.reactive.awaitSingle

internal class OnProfilePictureSelectedCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val photoSource: PhotoSource,
) {

    /**
     * Casts photoSource to SuccessFileName; any other PhotoSource throws ClassCastException.
     * Output is bounded to 1920×1080 at quality 80.
     */
    suspend fun run(photoPath: String) = viewModel.privaVexMealRepository.loadBitmap(
        fileName = (photoSource as SuccessFileName).fileName,
        photoPath = photoPath,
        quality = 80,
        boundedSampleOptions = BoundedSampleOptions(
            1920.0f,
            1080.0f
        )
    ).awaitSingle()

}
