/*
 * Maps every Long to true, so a mapped stream only signals presence.
 */
package patient.sync

import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<Long, Boolean> {
    override fun apply(it: Long): Boolean = true
}
