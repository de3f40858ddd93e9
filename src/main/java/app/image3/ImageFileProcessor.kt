package app.image3

import android.content.Context
import app.imaging.BoundedSampleOptions
import app.measurement.MeasurementTask
import rx.CallableDeferred
import rx.FlatMappedDeferred
import rx.PatientRecordDeferred
import thread.WorkSchedulers

class ImageFileProcessor(
    val scheduler: ImageHolder,
    val context: Context
) {

    /**
     * The task yields a Uri, which is then saved under outputFileName; both steps run on the IO
     * scheduler once subscribed.
     */
    fun saveFile(
        inputFileName: String,
        outputFileName: String,
        quality: Int,
        transform: BoundedSampleOptions?
    ): PatientRecordDeferred {
        return FlatMappedDeferred(
            CallableDeferred(MeasurementTask(1, this, inputFileName)),
            UriSaveMapper(this, outputFileName, quality, transform)
        ).subscribeOn(WorkSchedulers.IO)
    }
}
