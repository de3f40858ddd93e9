package app.attachment.download

import Ii.H_2
import java.io.File
import xh.h
import io.reactivex.rxjava3.functions.Function

internal class ResponseMapper(
  private val repository: AttachmentDownloader,
  private val downloadFile: File
) : Function<H_2, h<String>> {
  override fun apply(response: H_2): h<String> {
    // Positional call, so the order must stay repository, response, file.
    return AttachmentDownloader.download(repository, response, downloadFile)
  }
}
