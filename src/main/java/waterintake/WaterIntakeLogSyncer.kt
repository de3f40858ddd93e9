package waterintake

import app.preferences.PreferencesStore
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogAttributes
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogRelationships
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogUpdateAttributes
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogSyncMultipleResources
import java.time.LocalTime
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.rx3.await
import app.database.DateTimeUtils
import waterintake.sync.SyncTrigger
import waterintake.sync.TimestampMapper

/**
 * The water intake logs: the local table, kept through [dao], and the patient's logs on the
 * server, reached through [service]. Local writes run first; the server is brought in line by
 * the sync and the remote workers.
 */
class WaterIntakeLogSyncer(
    @JvmField val dao: WaterIntakeLogDao,
    @JvmField val service: WaterIntakeLogService,
    @JvmField val preferences: PreferencesStore
) : waterlog.LogRepository {

    // These steps do what the kind-dispatch classes' water intake cases do (QueryCallable 3,
    // LazyLoader 3, MeasurementTask 2, LoadCallable 1, BackgroundTask 2, and for the sync
    // MappingFunction 3, ResourceSyncFunction 1, ElementMapper 6, PatientSaveFunction 2,
    // ResultMapper 6), which stay out of the build while their other cases lack their classes.

    /** Stores a new log, with a fresh uuid when it has none; the log waits for the next sync. */
    fun saveWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable {
            if (log.uuid == null) log.uuid = UUID.randomUUID().toString()
            log.synced = false
            dao.insert(log)
            log
        }

    /** Stores the changes of a log that is already stored. */
    fun updateWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable {
            log.synced = false
            dao.update(log)
            log
        }

    /** Marks a log known to the server as deleted, and removes a log that is only local. */
    fun deleteWaterIntakeLog(log: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> =
        Single.fromCallable {
            log.deleted = true
            if (log.logId != null) {
                log.synced = false
                dao.update(log)
            } else {
                dao.delete(log)
            }
            log
        }

    /** The stored log with this local id, or nothing. */
    fun syncLog(id: Long): Maybe<WaterIntakeLogEntity> = Maybe.fromCallable { dao.load(id) }

    fun findLog(id: Long): Maybe<WaterIntakeLogEntity> = syncLog(id)

    /** The day's logs that are not deleted, by date. */
    fun sync(date: LocalDate): Single<List<WaterIntakeLogEntity>> =
        Single.fromCallable {
            dao.queryBuilder()
                .where(
                    WaterIntakeLogDao.Properties.IsDeleted.eq(false),
                    WaterIntakeLogDao.Properties.Date.ge(DateTimeUtils.toDate(date.atStartOfDay())),
                    WaterIntakeLogDao.Properties.Date.le(DateTimeUtils.toDate(date.atTime(LocalTime.MAX)))
                )
                .orderAsc(WaterIntakeLogDao.Properties.Date)
                .list()
        }

    /** Builds the local log for a log of the server; it keeps the local id of a log already stored (by remote id, else by uuid). */
    fun toEntity(element: RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>): WaterIntakeLogEntity {
        val entity = element.getModel(WaterIntakeLogEntity::class.java)
        entity.logId = element.id
        // A log sent from here comes back with its uuid before the local row knows its remote id.
        val stored = dao.loadByRemoteId(element.id)
            ?: entity.uuid?.let { dao.queryBuilder().where(WaterIntakeLogDao.Properties.Uuid.eq(it)).unique() }
        entity.recordId = stored?.recordId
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
    fun deleteWaterIntakeLogById(patientId: Long): Completable =
        Single.fromCallable { dao.loadAll().filter { !it.synced } }
            .subscribeOn(Schedulers.io())
            .map { logs -> logs.map { WaterIntakeLogUpdateAttributes(it) } }
            .map { attributes ->
                // -1 marks "no stored time yet" and asks for every log of the server.
                val latest = preferences.getLong("latest_water_intake_log_updated_at_from_sync", -1L)
                WaterIntakeLogSyncMultipleResources(attributes, if (latest != -1L) Date(latest) else null)
            }
            .flatMap { resources -> service.sync(patientId, resources) }
            .flatMapObservable { response -> Observable.fromIterable(response.data) }
            .map { sync(it) }
            .toList()
            .map { logs ->
                logs.stream().mapToLong(TimestampMapper()).max().ifPresent(SyncTrigger(this))
                logs
            }
            .ignoreElement()

    /** Creates the log on the server and stores the answer locally. */
    fun saveRemote(patientId: Long, log: WaterIntakeLogEntity): Single<Any> =
        service.create(patientId, WaterIntakeLogAttributes(log))
            .subscribeOn(Schedulers.io())
            .map { sync(it.data) }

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
