package app.attachment.download

import Ii.H_2
import java.io.File
import xh.h
import app.functional2.g_2

internal class ResponseMapper(
  private val repository: AttachmentDownloader,
  private val downloadFile: File
) : g_2<H_2, h<String>> {
  override fun apply(response: H_2): h<String> {
    // Positional call, so the order must stay repository, response, file.
    return AttachmentDownloader.download(repository, response, downloadFile)
  }
}
