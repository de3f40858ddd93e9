/*
 * Second step of ImageFileProcessor.saveFile: it hands the resolved Uri, the target file name, the
 * quality and the optional sampling options to the processor's scheduler, whose save Single
 * becomes the result.
 */
package app.image3

import android.net.Uri
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.imaging.BoundedSampleOptions
import java.io.File

class UriSaveMapper(
    val processor: ImageFileProcessor,
    val fileName: String,
    val quality: Int,
    val transform: BoundedSampleOptions?
) : Function<Uri, SingleSource<File>> {

    override fun apply(uri: Uri): SingleSource<File> = processor.scheduler.saveFile(
        uri = uri,
        fileName = fileName,
        quality = quality,
        transform = transform
    )
}
