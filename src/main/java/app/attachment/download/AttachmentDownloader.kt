/*
 * Supplies a static pipeline that turns a response body into a saved file path. A callable yields
 * a Bitmap on the computation scheduler, delivery moves to the io scheduler, and MaybeFlatten
 * passes the bitmap to BitmapSaver to write.
 */
package app.attachment.download

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import okhttp3.ResponseBody
import io.reactivex.rxjava3.schedulers.Schedulers
import co.torravel.mivemex.attachment.network.AttachmentService
import photo.file.FileManager
import photo.file.ImageStoreBase
import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.Callable

class AttachmentDownloader(
  private val service: AttachmentService,
  cacheManager: FileManager,
  private val file: File
) : AttachmentRepository {
  /**
   * Stored as ImageStoreBase, but BitmapSaver casts it back to FileManager; the cast holds because
   * the constructor only accepts a FileManager.
   */
  val cache: ImageStoreBase = cacheManager

  companion object {
    // Reads the bitmap from the response off the caller's thread, then writes it to the given file.
    fun download(
      repository: AttachmentDownloader,
      response: ResponseBody,
      file: File
    ) = MaybeFlatten(
      MaybeFromCallable(BackgroundTask(response, 0) as Callable<Bitmap>)
        .subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.io()),
      BitmapSaver(repository, file)
    )
  }
}
