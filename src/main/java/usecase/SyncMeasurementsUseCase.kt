package usecase

import app.database2.MivemexDatabase
import app.patient2.PatientDataSource
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.measurement.MeasurementDao
import co.torravel.mivemex.measurement.network.MeasurementAttributes
import co.torravel.mivemex.measurement.network.MeasurementRelationships
import co.torravel.mivemex.measurement.network.MeasurementService
import co.torravel.mivemex.util.restclient.response.RestElement
import io.reactivex.rxjava3.core.Completable
import measurement.Measurement
import transition.ViewUtils

/**
 * Fetches the signed-in patient's measurements from the server into the local store. The
 * server's rows replace the stored ones; measurements that were never uploaded (no remote id)
 * are kept. Fails with PatientNotFoundException when nobody is signed in.
 */
class SyncMeasurementsUseCase(
    private val patientDataSource: PatientDataSource,
    private val measurementService: MeasurementService,
    private val database: MivemexDatabase,
) {
    operator fun invoke(): Completable =
        patientDataSource.observePatientChanges()
            .flatMap { patientId -> measurementService.index(patientId) }
            .flatMapCompletable { response -> Completable.fromAction { store(response.data) } }

    private fun store(elements: List<RestElement<MeasurementAttributes, MeasurementRelationships>>) {
        val fetched = elements
            // measurements of a type this app does not know are dropped
            .filter { MeasurementType.fromCode(it.attributes.measurementTypeId) != null }
            .map { element ->
                element.getModel(Measurement::class.java).apply {
                    // parentId is the server id, the DAO's REMOTE_ID column (goals refer to it)
                    parentId = element.id
                    synced = true
                    element.attributes.likedAt?.let { createdDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it)) }
                }
            }
        val dao = database.measurementDao
        database.runInTx {
            val pending = dao.queryBuilder().where(MeasurementDao.Properties.RemoteId.isNull).list()
            dao.deleteAll()
            dao.insertInTx(fetched + pending)
        }
    }
}
