package app.patient

import java.util.Optional
import app.functional2.g_2

class PresentOptionalFilter : g_2<Optional<*>, Boolean> {

    override fun apply(optional: Optional<*>): Boolean {
        return optional.isPresent
    }

    companion object {
        /**
         * The filter is stateless, so one instance serves all callers.
         */
        val PRESENT_FILTER = PresentOptionalFilter()
    }

}
