/*
 * Fetches a professional's avatar and stores it on the profile. It runs as a flatMap step after
 * the profile is mapped. DeferredCall supplies a stream, StreamDecoder turns it into bytes, and
 * AvatarSaver writes those bytes to the profile and the database.
 */
package app.professional

import app.conversation2.DeferredCall
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import professional.ProfessionalProfile
import java.net.URL

class AvatarDownloader(private val repository: ProfessionalRepository) : Function<Any, Single<ProfessionalProfile>> {

    override fun apply(data: Any): Single<ProfessionalProfile> {
        data as ProfessionalProfile

        val avatarUrl = URL(data.getAvatarFullUrl())
        // A null result from the callable leaves the Maybe empty, so defaultIfEmpty returns the
        // profile unchanged; an IOException also returns it unchanged, through
        // ProfessionalErrorHandler.
        return Maybe.fromCallable(DeferredCall(3, avatarUrl, repository))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMapSingle(StreamDecoder(repository))
            .observeOn(Schedulers.single())
            .map(AvatarSaver(data, repository))
            .defaultIfEmpty(data)
            .onErrorResumeNext(ProfessionalErrorHandler(data))
    }
}
