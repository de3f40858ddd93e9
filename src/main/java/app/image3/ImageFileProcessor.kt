/*
 * Saves an image named by an input file name into an output file as a Single. A MeasurementTask
 * callable first produces a Uri, then UriSaveMapper passes that Uri to the scheduler's saveFile.
 * The whole chain runs on the IO scheduler.
 */
package app.image3

import android.content.Context
import app.imaging.BoundedSampleOptions
import app.measurement.MeasurementTask
import android.net.Uri
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable

class ImageFileProcessor(
    val scheduler: ImageHolder,
    @JvmField val context: Context
) {

    fun saveFile(
        inputFileName: String,
        outputFileName: String,
        quality: Int,
        transform: BoundedSampleOptions?
    ): Single<File> {
        // This uses flatMap rather than map because the save itself returns a SingleSource. An
        // error from the callable skips the save.
        return SingleFlatMap(
            SingleFromCallable(MeasurementTask(1, this, inputFileName) as Callable<Uri>),
            UriSaveMapper(this, outputFileName, quality, transform)
        ).subscribeOn(Schedulers.io())
    }
}
