/*
 * Re-encodes the avatar stream through PngEncodeCallable into an in-memory buffer that AvatarSaver
 * reads.
 */
package app.professional

import app.patient2.PngEncodeCallable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream

class StreamDecoder(private val repository: ProfessionalRepository) : Function<Any, Single<ByteArrayOutputStream>> {

    override fun apply(data: Any): Single<ByteArrayOutputStream> {
        data as InputStream

        val call = PngEncodeCallable(data, 1)

        // The encode runs only on subscription, on the computation scheduler, and any exception it
        // throws becomes the Single's error.
        return Single
            .fromCallable { call.call() as ByteArrayOutputStream }
            .subscribeOn(Schedulers.computation())
    }
}
