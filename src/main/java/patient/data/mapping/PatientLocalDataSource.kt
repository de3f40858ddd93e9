/*
 * Serves patients to the data layer. loadPage runs PatientPageLoader, index fetches a page from
 * the network service and maps it to domain patients, and createOrUpdate runs PatientTagLoader.
 * Both loaders receive this instance, whose DAO and raw database fields are public. Each
 * fromCallable defers its work until subscription, so nothing runs when the method is called.
 */
package patient.data.mapping

import android.database.sqlite.SQLiteDatabase
import app.database2.MivemexDatabase
import co.torravel.mivemex.patient.network.v2.PatientService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import patient.ProfessionalPatient

class PatientLocalDataSource(
  daoSession: MivemexDatabase,
  private val patientService: PatientService
) : PatientDataSource {
    @JvmField
    val patientDao = daoSession.patientDao

    @JvmField
    val workplaceDao = daoSession.workplaceDao
    @JvmField
    val tagDao = daoSession.tagDao
    @JvmField
    val taggedPatientDao = daoSession.taggedPatientDao

    /** The Android database under the session's greenDAO wrapper. */
    @JvmField
    val database = daoSession.getDatabase().rawDatabase as SQLiteDatabase

    /**
     * Because of erasure, this cast only checks that the result is a List; the element types are
     * not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadPage(query: String?, page: Int, loadSize: Int): Single<List<ProfessionalPatient>> =
        Single.fromCallable(PatientPageLoader(this, query, page, loadSize)).map { it as List<ProfessionalPatient> }

    /**
     * A null filter is sent to the service as an empty string.
     */
    override fun index(pageIndex: Int, pageSize: Int, filterQuery: String?): Single<List<ProfessionalPatient>> =
        patientService.index(pageIndex, pageSize, filterQuery.orEmpty()).map(ProfessionalPatientsMapper)

    override fun createOrUpdate(patients: List<ProfessionalPatient>, clearExisting: Boolean): Completable =
        Completable.fromCallable(PatientTagLoader(patients, this, clearExisting))
}
