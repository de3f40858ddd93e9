package errors.mapping

import xh.q_2
import app.functional2.g_2

object NetworkErrorMapper : g_2<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // All three network error kinds from isNetworkError map to this same result.
        return if (e.isNetworkError()) {

            q_2.e(androidx.work.d_2.a_2.b_2())

        } else {

            q_2.d<Any>(e)
        }
    }
}
