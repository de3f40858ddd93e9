package app.imaging

import android.graphics.BitmapFactory

/**
 * Decode options for an image that must fit within maxWidth x maxHeight: the sample size is the
 * largest power of two that keeps the decoded image at least as large as the bounds allow.
 */
open class BoundedSampleOptions(val maxWidth: Float, val maxHeight: Float) {

    /** boundsOptions holds the source size (a bounds-only decode); the result decodes the pixels. */
    fun prepareDecodeOptions(boundsOptions: BitmapFactory.Options): BitmapFactory.Options {
        var sampleSize = 1
        while (boundsOptions.outWidth / (sampleSize * 2) >= maxWidth &&
            boundsOptions.outHeight / (sampleSize * 2) >= maxHeight
        ) {
            sampleSize *= 2
        }
        return BitmapFactory.Options().apply { inSampleSize = sampleSize }
    }
}
