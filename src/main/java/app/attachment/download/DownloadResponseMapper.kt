/*
 * Adapts AttachmentDownloader.download to an RxJava Function, so each response body flat-maps into
 * the saved path of one fixed file.
 */
package app.attachment.download

import okhttp3.ResponseBody
import java.io.File
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal class DownloadResponseMapper(
  private val repository: AttachmentDownloader,
  private val downloadFile: File
) : Function<ResponseBody, Maybe<String>> {
  /**
   * The arguments are named, so their order here need not match download's parameter order.
   */
  override fun apply(response: ResponseBody): Maybe<String> =
    AttachmentDownloader.download(repository = repository, file = downloadFile, response = response)
}
