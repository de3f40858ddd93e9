package privavex.viewmodel

import app.imaging.BoundedSampleOptions
import app.intent.ImageCaptureResult
import app.intent.SuccessFileName
import kotlinx.coroutines.rx3.await

internal class OnProfilePictureSelectedCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val photoSource: ImageCaptureResult,
) {

    /**
     * Casts photoSource to SuccessFileName; any other result throws ClassCastException.
     * Output is bounded to 1920×1080 at quality 80.
     */
    suspend fun run(photoPath: String) = viewModel.privaVexMealRepository.saveFile(
        inputFileName = (photoSource as SuccessFileName).fileName,
        outputFileName = photoPath,
        quality = 80,
        transform = BoundedSampleOptions(
            1920.0f,
            1080.0f
        )
    ).await()

}
