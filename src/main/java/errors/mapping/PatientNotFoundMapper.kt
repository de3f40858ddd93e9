package errors.mapping

import co.torravel.mivemex.exceptions.PatientNotFoundException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object PatientNotFoundMapper : Function<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // Only PatientNotFoundException is turned into a Single.just result; every other throwable is
        // passed on through Single.error.
        return if (e is PatientNotFoundException) {

            Single.just(androidx.work.d_2.a_2.a_3())

        } else {

            Single.error<Any>(e)
        }
    }
}
