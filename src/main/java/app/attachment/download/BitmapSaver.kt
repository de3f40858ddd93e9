/*
 * Writes a computed bitmap to a fixed file through the downloader's FileManager at quality 100,
 * then emits that file's path.
 */
package app.attachment.download

import android.graphics.Bitmap
import photo.file.FileManager
import java.io.File
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class BitmapSaver(private val repository: AttachmentDownloader, private val file: File) :
    Function<Bitmap, Maybe<String>> {
  override fun apply(bitmap: Bitmap): Maybe<String> {
    (repository.cache as FileManager).compressToFile(bitmap, file, 100)
    // The path is emitted only after compression returns.
    return Maybe.just(file.path)
  }
}
