/*
 * Ignores the professional profile it maps and always returns the Long given at construction.
 */
package patient.sync

import io.reactivex.rxjava3.functions.Function
import professional.ProfessionalProfile

class ConstantLongMapper(
    private val value: Long
) : Function<ProfessionalProfile, Long> {
    override fun apply(it: ProfessionalProfile): Long = value
}
