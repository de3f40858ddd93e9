package errors.mapping

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object NetworkErrorMapper : Function<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // All three network error kinds from isNetworkError map to this same result.
        return if (e.isNetworkError()) {

            Single.just(androidx.work.d_2.a_2.b_2())

        } else {

            Single.error<Any>(e)
        }
    }
}
