package app.image3

import photo.file.toJpegFileName
import java.io.File

/**
 * Drops the images that the image stores (ImageHolder, BitmapFileSaver, ImageFileProcessor) saved
 * in the cache folder under one name.
 */
class ImageCacheManager(private val cacheDir: File) {

    /** A name with no saved image is not an error. */
    fun clear(fileName: String) {
        File(cacheDir, toJpegFileName(fileName)).delete()
    }
}
