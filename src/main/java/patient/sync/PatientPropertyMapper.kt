/*
 * Maps a stored patient entity to its business-account flag, for use in an Rx map.
 */
package patient.sync

import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.functions.Function

object PatientPropertyMapper : Function<PatientEntity, Boolean> {
    override fun apply(it: PatientEntity): Boolean =
        it.isBusinessAccount()
}
