package app.image3

import android.graphics.Bitmap
import android.net.Uri
import app.imaging.BoundedSampleOptions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import photo.file.FileManager
import photo.file.ImageStoreBase

/**
 * Copies a picked image (a content uri) into the cache folder as a JPEG: BitmapLoadTask decodes
 * it, sampled down to the bounds when given, and BitmapSaveTask writes it.
 */
class ImageHolder(
    imageStore: FileManager,
    @JvmField val cacheDir: File
) {
    @JvmField
    val imageStore: ImageStoreBase = imageStore

    /** Both steps run on the IO scheduler once subscribed. */
    fun saveFile(
        uri: Uri,
        fileName: String,
        quality: Int,
        transform: BoundedSampleOptions?
    ): Single<File> {
        return Single.fromCallable(BitmapLoadTask(0, transform, this, uri))
            .flatMap { bitmap -> Single.fromCallable(BitmapSaveTask(this, bitmap as Bitmap, fileName, quality)) }
            .map { file -> file as File }
            .subscribeOn(Schedulers.io())
    }
}
