/*
 * Maps an Optional to whether it holds a value. PRESENT_FILTER is one shared instance.
 */
package app.patient

import java.util.Optional
import io.reactivex.rxjava3.functions.Function

class PresentOptionalFilter : Function<Optional<*>, Boolean> {

    override fun apply(optional: Optional<*>): Boolean {
        return optional.isPresent
    }

    companion object {
        val PRESENT_FILTER = PresentOptionalFilter()
    }

}
