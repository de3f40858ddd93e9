package app.professional

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import professional.ProfessionalProfile

/**
 * Handles any error while updating [professional] avatar. An [IOException]
 * yields the [professional] unchanged; every other received error is reported
 * and passed forward.
 */
class ProfessionalErrorHandler(private val professional: ProfessionalProfile) : Function<Any, Single<ProfessionalProfile>> {

    override fun apply(data: Any): Single<ProfessionalProfile> {
        data as Throwable

        // An IOException is neither reported nor allowed to fail the load. The profile is emitted
        // as it is, without new avatar bytes.
        return if (data is IOException) {
            Single.just(professional)

        } else {
            FirebaseCrashlytics.getInstance().recordException(data)
            Single.error(data)
        }
    }
}
