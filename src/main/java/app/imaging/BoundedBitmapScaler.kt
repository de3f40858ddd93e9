package app.imaging

import android.graphics.Bitmap

/** Scales a bitmap down, keeping its aspect ratio, until it fits within maxWidth x maxHeight. */
class BoundedBitmapScaler(val maxWidth: Float, val maxHeight: Float) {

    /** A bitmap that already fits is returned as it is. */
    fun scaleToFit(bitmap: Bitmap): Bitmap {
        val scale = minOf(maxWidth / bitmap.width, maxHeight / bitmap.height)
        if (scale >= 1f) return bitmap
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
