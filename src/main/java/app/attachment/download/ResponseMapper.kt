/*
 * Delegates each response body to AttachmentDownloader.download with a fixed repository and file,
 * like DownloadResponseMapper but with positional arguments.
 */
package app.attachment.download

import okhttp3.ResponseBody
import java.io.File
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal class ResponseMapper(
  private val repository: AttachmentDownloader,
  private val downloadFile: File
) : Function<ResponseBody, Maybe<String>> {
  override fun apply(response: ResponseBody): Maybe<String> {
    return AttachmentDownloader.download(repository, response, downloadFile)
  }
}
