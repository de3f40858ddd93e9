package app.intent

import android.graphics.Bitmap
import android.net.Uri

/**
 * What a photo pick hands back: images chosen from the gallery, a photo the camera wrote to the
 * named file, the camera's own bitmap when it wrote none, or nothing.
 */
sealed interface ImageCaptureResult

data class SuccessUri(val uris: List<Uri>) : ImageCaptureResult

data class SuccessFileName(val fileName: String) : ImageCaptureResult

data class SuccessBitmap(val bitmap: Bitmap) : ImageCaptureResult

data object Canceled : ImageCaptureResult
