package app.attachment.download

import Gh.l_2
import Gh.m_2
import Ii.H_2
import io.reactivex.rxjava3.schedulers.Schedulers
import co.torravel.mivemex.attachment.network.AttachmentService
import photo.file.FileManager
import photo.file.ImageStoreBase
import java.io.File

class AttachmentDownloader(
  private val service: AttachmentService,
  cacheManager: FileManager,
  private val file: File
) : AttachmentRepository {
  /**
   * Typed as ImageStoreBase but always the FileManager given above; BitmapSaver casts it back to
   * FileManager.
   */
  val cache: ImageStoreBase = cacheManager

  companion object {
    // Reads the bitmap from the response off the caller's thread, then writes it to the given file.
    fun download(
      repository: AttachmentDownloader,
      response: H_2,
      file: File
    ) = l_2(
      m_2(ResponseBitmapCallable(response, 0))
        .j(Schedulers.computation())
        .h(Schedulers.io()),
      BitmapSaver(repository, file)
    )
  }
}
