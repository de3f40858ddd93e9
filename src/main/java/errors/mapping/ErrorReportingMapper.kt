package errors.mapping

import xh.q_2
import app.functional2.g_2

object ErrorReportingMapper : g_2<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // Network and 401 errors skip this call.
        if (e.isOtherError()) {

            vf.e_2.a().c(e)
        }

        // The error is passed on in every case.
        return q_2.d<Any>(e)
    }
}
