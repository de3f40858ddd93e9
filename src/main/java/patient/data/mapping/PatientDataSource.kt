package patient.data.mapping

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import patient.ProfessionalPatient

/**
 * A professional's patients: pages of them from the server and as stored on the device.
 * [PatientLocalDataSource] is the implementation.
 */
interface PatientDataSource {

    /** One page of the stored patients whose name contains [query] (all when it is blank). */
    fun loadPage(query: String?, page: Int, loadSize: Int): Single<List<ProfessionalPatient>>

    /** One page of the patients that the server lists, filtered by [filterQuery]. */
    fun index(pageIndex: Int, pageSize: Int, filterQuery: String?): Single<List<ProfessionalPatient>>

    /** Stores [patients] with their tags; [clearExisting] first removes the stored ones. */
    fun createOrUpdate(patients: List<ProfessionalPatient>, clearExisting: Boolean): Completable
}
