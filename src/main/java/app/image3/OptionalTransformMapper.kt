/*
 * Scales the bitmap captured at construction to fit when a scaler is given, and otherwise returns
 * that bitmap unchanged.
 */
package app.image3

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function
import app.imaging.BoundedBitmapScaler

class OptionalTransformMapper(
    val transform: BoundedBitmapScaler?,
    val bitmap: Bitmap
) : Function<Bitmap, Bitmap> {

    override fun apply(bitmap: Bitmap): Bitmap {
        // Uses the captured bitmap; in BitmapFileSaver this is the same one fed in through
        // Single.just.
        return transform?.scaleToFit(this.bitmap) ?: this.bitmap
    }
}
