package waterintake

import app.analytics.access.BackgroundTask
import app.conversation2.ElementMapper
import app.conversation2.ResultMapper
import app.mealplan.LazyLoader
import app.measurement.MeasurementTask
import app.mivemex.jobs.MappingFunction
import app.patient2.PatientSaveFunction
import app.preferences.PreferencesStore
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogAttributes
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogRelationships
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogUpdateAttributes
import dao.callables.LoadCallable
import dao.callables.QueryCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import shoppinglist.ResourceSyncFunction

/**
 * The water intake logs: the local table, kept through [dao], and the patient's logs on the
 * server, reached through [service]. Local writes run first; the server is brought in line by
 * the sync and the remote workers.
 */
class WaterIntakeLogSyncer(
    val dao: WaterIntakeLogDao,
    val service: WaterIntakeLogService,
    val preferences: PreferencesStore
) {

    /** Stores a new log, with a fresh uuid when it has none. */
    fun saveWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable(QueryCallable(3, this, log)).map { it as WaterIntakeLogEntity }

    /** Stores the changes of a log that is already stored. */
    fun updateWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable(LazyLoader(3, this, log)).map { it as WaterIntakeLogEntity }

    /** Marks a log known to the server as deleted, and removes a log that is only local. */
    fun deleteWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable(MeasurementTask(2, this, log)).map { it as WaterIntakeLogEntity }

    /** The stored log with this local id, or nothing. */
    fun syncLog(id: Long): Maybe<WaterIntakeLogEntity> =
        Maybe.fromCallable(LoadCallable(this, 1, id)).map { it as WaterIntakeLogEntity }

    fun findLog(id: Long): Maybe<WaterIntakeLogEntity> = syncLog(id)

    /** The day's logs that are not deleted, by date. */
    @Suppress("UNCHECKED_CAST")
    fun sync(date: LocalDate): Single<List<WaterIntakeLogEntity>> =
        Single.fromCallable(BackgroundTask(2, this, date)).map { it as List<WaterIntakeLogEntity> }

    /** Builds the local log for a log of the server; it keeps the local id of a log already stored. */
    fun toEntity(element: RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>): WaterIntakeLogEntity {
        val entity = element.getModel(WaterIntakeLogEntity::class.java)
        entity.logId = element.id
        entity.recordId = dao.loadByRemoteId(element.id)?.recordId
        return entity
    }

    /** Stores a log of the server locally, as synced; the local writes clear synced. */
    fun sync(element: RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>): WaterIntakeLogEntity {
        val entity = toEntity(element)
        entity.synced = true
        dao.insertOrReplace(entity)
        return entity
    }

    /**
     * Sends the local logs that are not synced to the server and stores what the server
     * answers; the latest update time of the answer is kept for the next sync.
     */
    @Suppress("UNCHECKED_CAST")
    fun deleteWaterIntakeLogById(patientId: Long): Completable =
        Single.fromCallable { (dao.loadAll() as List<WaterIntakeLogEntity>).filter { !it.synced } }
            .subscribeOn(Schedulers.io())
            .map { logs -> logs.map { WaterIntakeLogUpdateAttributes(it) } }
            .map(MappingFunction(this, 3))
            .flatMap(ResourceSyncFunction(this, 1, patientId))
            .flatMapObservable { response -> Observable.fromIterable((response as RestResponse<List<Any>>).data) }
            .map(ElementMapper(this, 6))
            .toList()
            .map(PatientSaveFunction(this, 2))
            .ignoreElement()

    /** Creates the log on the server and stores the answer locally. */
    fun saveRemote(patientId: Long, log: WaterIntakeLogEntity): Single<Any> =
        service.create(patientId, WaterIntakeLogAttributes(log))
            .subscribeOn(Schedulers.io())
            .map(ResultMapper(this, 6))

    /** Sends the changes of a log known to the server. */
    suspend fun updateLog(patientId: Long, log: WaterIntakeLogEntity) {
        val response = service.update(patientId, log.logId, WaterIntakeLogAttributes(log)).await()
        sync(response.data)
    }

    /** Deletes the log on the server, then the local row. */
    suspend fun deleteLog(patientId: Long, log: WaterIntakeLogEntity) {
        service.delete(patientId, log.logId).await()
        dao.delete(log)
    }
}
