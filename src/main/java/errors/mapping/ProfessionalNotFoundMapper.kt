package errors.mapping

import co.torravel.mivemex.exceptions.ProfessionalNotFoundException
import xh.q_2
import app.functional2.g_2

object ProfessionalNotFoundMapper : g_2<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // Only ProfessionalNotFoundException is turned into a q_2.e result; every other throwable
        // is passed on through q_2.d.
        return if (e is ProfessionalNotFoundException) {

            q_2.e(androidx.work.d_2.a_2.a_3())

        } else {

            q_2.d<Any>(e)
        }
    }
}
