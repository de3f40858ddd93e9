package app.attachment.download

import android.graphics.Bitmap
import photo.file.FileManager
import java.io.File
import xh.h
import io.reactivex.rxjava3.functions.Function

class BitmapSaver(private val repository: AttachmentDownloader, private val file: File) :
    Function<Bitmap, h<String>> {
  override fun apply(bitmap: Bitmap): h<String> {
    (repository.cache as FileManager).compressToFile(bitmap, file, 100)
    return h.f(file.path)
  }
}
