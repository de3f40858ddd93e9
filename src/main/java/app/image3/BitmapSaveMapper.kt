/*
 * Final step of BitmapFileSaver's chain: it writes the bitmap, scaled or not, into the saver's
 * output directory under the given name and quality, and returns the file.
 */
package app.image3

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.IOException
import photo.file.FileManager

class BitmapSaveMapper(
    val imageStore: BitmapFileSaver,
    val fileName: String,
    val quality: Int
) : Function<Bitmap, File> {

    @Throws(IOException::class)
    override fun apply(transformedBitmap: Bitmap): File {
        // The cast holds because the saver's constructor only accepts a FileManager.
        return (imageStore.processor as FileManager).saveBitmapToCache(
            transformedBitmap,
            imageStore.outputDir,
            fileName,
            quality
        )
    }
}
