/*
 * Writes the picture read from photoUri to photoPath through mealWriter at quality 80 with a
 * BoundedSampleOptions(1920, 1080) transform. await suspends until the Rx call completes and
 * rethrows its error.
 */
package privavex.viewmodel

import android.net.Uri
import app.imaging.BoundedSampleOptions
import kotlinx.coroutines.rx3.await

internal class OnProfilePictureUriSelectedCoroutine(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val photoUri: Uri,
) {

    suspend fun run(photoPath: String) = viewModel.mealWriter.saveFile(
        uri = photoUri,
        fileName = photoPath,
        quality = 80,
        transform = BoundedSampleOptions(
            1920.0f,
            1080.0f
        )
    ).await()

}
