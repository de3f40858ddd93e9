package app.attachment.download

import Ii.H_2
import java.io.File
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal class ResponseMapper(
  private val repository: AttachmentDownloader,
  private val downloadFile: File
) : Function<H_2, Maybe<String>> {
  override fun apply(response: H_2): Maybe<String> {
    // Positional call, so the order must stay repository, response, file.
    return AttachmentDownloader.download(repository, response, downloadFile)
  }
}
