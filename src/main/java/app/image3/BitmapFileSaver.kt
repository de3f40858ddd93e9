package app.image3

import android.graphics.Bitmap
import app.imaging.BoundedBitmapScaler
import java.io.File
import photo.file.FileManager
import photo.file.ImageStoreBase
import reactive.Deferreds
import rx.MappedDeferred
import rx.PatientRecordDeferred
import thread.WorkSchedulers

class BitmapFileSaver(
    processor: FileManager,
    val outputDir: File
) {
    val processor: ImageStoreBase = processor

    /**
     * Scaling, when a transform is given, happens before saving, and both steps run on the IO
     * scheduler once subscribed.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        fileName: String,
        quality: Int,
        transform: BoundedBitmapScaler?
    ): PatientRecordDeferred {
        return MappedDeferred(
            MappedDeferred(Deferreds.of(bitmap), OptionalTransformMapper(transform, bitmap)),
            BitmapSaveMapper(this, fileName, quality)
        ).subscribeOn(WorkSchedulers.IO)
    }
}
