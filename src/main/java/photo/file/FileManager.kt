/*
 * Saves bitmaps as JPEG files and deletes files. saveBitmapToCache builds the name in the cache
 * directory, creates the file and hands it to compressToFile, which encodes the bitmap fully into
 * memory before writing the bytes out. deleteFile runs its check and delete on the provider's
 * primary dispatcher.
 */
package photo.file

import android.content.ContentResolver
import android.graphics.Bitmap
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class FileManager(
    @JvmField val resolver: ContentResolver,
    ioDispatcher: ServiceProviderImpl
) : ImageStoreBase {

    val ioDispatcher: ServiceProvider = ioDispatcher

    fun compressToFile(bitmap: Bitmap, file: File, quality: Int): File {
        val bos = ByteArrayOutputStream()
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
            fos.write(bos.toByteArray())
            fos.flush()
            fos.close()
        }
        return file
    }

    fun saveBitmapToCache(
        bitmap: Bitmap,
        cacheDir: File,
        fileName: String,
        quality: Int,
    ): File {
        val file = File(cacheDir, toJpegFileName(fileName))
        file.createNewFile()
        compressToFile(bitmap, file, quality)
        return file
    }

    suspend fun deleteFile(file: File) = withContext(ioDispatcher.primary) {
        if (file.exists()) file.delete()
    }
}

/**
 * The extension is appended unconditionally, so "a.jpeg" becomes "a.jpeg.jpeg".
 */
fun toJpegFileName(fileName: String): String = fileName + ".jpeg"
