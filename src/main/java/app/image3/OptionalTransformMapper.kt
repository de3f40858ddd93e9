package app.image3

import android.graphics.Bitmap
import app.functional2.IoFunction
import app.imaging.BoundedBitmapScaler

class OptionalTransformMapper(
    val transform: BoundedBitmapScaler?,
    val bitmap: Bitmap
) : IoFunction<Bitmap, Bitmap> {

    override fun apply(bitmap: Bitmap): Bitmap {
        // With no scaler, the stored bitmap passes through unchanged.
        return transform?.scaleToFit(this.bitmap) ?: this.bitmap
    }
}
