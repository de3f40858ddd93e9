/*
 * Saves a bitmap to a file in the output directory as a Single. OptionalTransformMapper first
 * scales the bitmap if a scaler is given, then BitmapSaveMapper writes it.
 */
package app.image3

import android.graphics.Bitmap
import app.imaging.BoundedBitmapScaler
import java.io.File
import photo.file.FileManager
import photo.file.ImageStoreBase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.schedulers.Schedulers

class BitmapFileSaver(
    processor: FileManager,
    val outputDir: File
) {
    /**
     * This is kept as the wider ImageStoreBase type, and BitmapSaveMapper casts it back to
     * FileManager to save.
     */
    val processor: ImageStoreBase = processor

    fun saveBitmap(
        bitmap: Bitmap,
        fileName: String,
        quality: Int,
        transform: BoundedBitmapScaler?
    ): Single<File> {
        // Nothing runs until subscription, and because of subscribeOn both the scaling and the
        // writing happen on an IO thread.
        return SingleMap(
            SingleMap(Single.just(bitmap), OptionalTransformMapper(transform, bitmap)),
            BitmapSaveMapper(this, fileName, quality)
        ).subscribeOn(Schedulers.io())
    }
}
