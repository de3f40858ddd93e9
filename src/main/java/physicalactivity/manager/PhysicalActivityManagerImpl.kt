/*
 * Stores and reads physical activity goals, the activity catalog and activity logs for the
 * ActivityLogRepository contract. It works through Room DAOs, query-builder log DAOs and the raw
 * SQLite database behind them. Writes that touch several tables run in one transaction, either
 * through the TransactionRunner or by beginning and ending a transaction on the raw database. Most
 * methods switch to the service provider's primary dispatcher, and many hand their work to a
 * one-shot helper built with this manager, which reaches the DAOs, service, context and assets
 * through the internal fields. Logs and goal choices whose activity is missing from the local
 * catalog are dropped rather than stored or returned.
 */
package physicalactivity.manager

import android.content.Context
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import app.data.entity.PhysicalActivityComponentEntity
import app.data.entity.PhysicalActivityComponentChoiceEntity
import app.data.entity.PhysicalActivityGoalEntity
import app.database.DateTimeUtils
import app.database.dao.PhysicalActivityComponentRoomDao
import app.database.dao.PhysicalActivityRoomDao
import app.database.dao.PhysicalActivityGoalRoomDao
import app.database.dao.PhysicalActivityComponentChoiceDao
import app.database.dao.LocalizedPhysicalActivityRoomDao
import app.database.runInTransaction
import app.database.transactions.TransactionRunner
import app.database2.MivemexDatabase
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.R
import external.reference.ExternalReference
import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import physicalactivity.AssetPhysicalActivitiesWithTranslatedNames
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.LocalizedPhysicalActivity
import physicalactivity.PhysicalActivityGoal
import physicalactivity.PhysicalActivityLog
import physicalactivity.mapper.toActivityEntity
import physicalactivity.mapper.toActivityLogEntity
import physicalactivity.mapper.toLogEntity

/**
 * The internal constructor properties are exposed so that the helper objects, which receive this
 * manager, can reach the same DAOs, service and resources.
 */
class PhysicalActivityManagerImpl(
    dispatcherProvider: ServiceProviderImpl,
    internal val service: PhysicalActivityService,
    internal val remoteCatalog: PhysicalActivityRoomDao,
    internal val exerciseSource: LocalizedPhysicalActivityRoomDao,
    internal val goalSource: PhysicalActivityGoalRoomDao,
    private val activityItemSource: PhysicalActivityComponentRoomDao,
    private val goalItemSource: PhysicalActivityComponentChoiceDao,
    daoSession: MivemexDatabase,
    internal val context: Context,
    internal val assets: AssetManager,
    internal val transactionRunner: TransactionRunner,
    override val dataStore: PreferencesStore
) : ActivityLogRepository {
    /**
     * Kept as the ServiceProvider interface, so the methods only rely on it for the primary
     * dispatcher they switch to.
     */
    internal val dispatcherProvider: ServiceProvider = dispatcherProvider

    internal val logDao: PhysicalActivityLogDao = daoSession.physicalActivityLogDao
    internal val externalLogDao: ExternalPhysicalActivityLogDao =
        daoSession.externalPhysicalActivityLogDao

    /**
     * This raw handle lets delete and insert of logs run their own transactions across the log and
     * external log tables. The cast throws if the session's raw database is not an SQLiteDatabase.
     */
    private val database: SQLiteDatabase = daoSession.database.rawDatabase as SQLiteDatabase


    /**
     * All rows are built first, with catalog lookups made outside the transaction. The transaction
     * then clears the goals and inserts goals, components and choices together. For example, one
     * goal with two components of three choices each, where one choice names an unknown code,
     * writes 1 goal, 2 components and 5 choices.
     */
    override suspend fun cleanAndInsertPhysicalActivityGoals(vararg goals: PhysicalActivityGoal) {
        val physicalActivityGoals = ArrayList<PhysicalActivityGoalEntity>()
        val physicalActivityComponents = ArrayList<PhysicalActivityComponentEntity>()
        val physicalActivityComponentsChoices =
            ArrayList<PhysicalActivityComponentChoiceEntity>()

        for (goal in goals) {
            physicalActivityGoals.add(
                PhysicalActivityGoalEntity(
                    goal.id,
                    goal.startDate,
                    goal.endDate,
                    goal.createdAt,
                    goal.updatedAt
                )
            )

            for (physicalActivityComponent in goal.physicalActivityComponents) {
                physicalActivityComponents.add(
                    PhysicalActivityComponentEntity(
                        physicalActivityComponent.id,
                        goal.id
                    )
                )

                for (physicalActivityComponentChoice in physicalActivityComponent.physicalActivityComponentChoices) {
                    // A choice is kept only if its activity code is found in the local catalog,
                    // and it then stores the catalog's id rather than the code.
                    val activity =
                        remoteCatalog.getByCode(physicalActivityComponentChoice.physicalActivityCode)
                    if (activity != null) {
                        physicalActivityComponentsChoices.add(
                            PhysicalActivityComponentChoiceEntity(
                                physicalActivityComponentChoice.id,
                                physicalActivityComponent.id,
                                activity.id,
                                physicalActivityComponentChoice.choice,
                                physicalActivityComponentChoice.durationInSeconds,
                                physicalActivityComponentChoice.timesAWeek,
                                physicalActivityComponentChoice.categoryCode
                            )
                        )
                    }
                }
            }
        }

        // Only goals are deleted explicitly before the inserts. Component and choice rows are
        // inserted as built.
        transactionRunner.runInTransaction {
            goalSource.deleteAll()
            goalSource.insertAll(*physicalActivityGoals.toTypedArray())
            activityItemSource.insertAll(*physicalActivityComponents.toTypedArray())
            goalItemSource.insertAll(*physicalActivityComponentsChoices.toTypedArray())
        }
    }

    /**
     * The method runs on the primary dispatcher inside a manual transaction on the raw database.
     */
    override suspend fun deletePhysicalActivityLog(localLogId: Long) =
        withContext(dispatcherProvider.primary) {
            database.beginTransaction()
            try {
                // A missing id returns before the transaction is marked successful. The finally
                // block then ends it with nothing committed.
                val log = logDao.load(localLogId) ?: return@withContext
                if (log.remoteId != null) {
                    // Logs known to the server are flagged instead of removed
                    log.dirty = true
                    log.synced = false
                    logDao.updateInTx(log)
                } else {
                    // A log never sent to the server is removed outright, and its linked external
                    // log is deleted first so no external row points at a missing log.
                    externalLogDao.loadByPhysicalActivityLogId(log.recordId)?.let { externalLogDao.deleteInTx(it) }
                    logDao.deleteInTx(log)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

    override suspend fun getPhysicalActivitiesWithCode(codes: Array<String>): List<LocalizedPhysicalActivity> =
        withContext(dispatcherProvider.primary) {
            // The column to search is named by a string resource, and each match is paired with
            // its localized name and code.
            exerciseSource.searchInFields(
                context.getString(R.string.physical_activity_code),
                codes
            )
                .map {
                    LocalizedPhysicalActivity(
                        it.localizedPhysicalActivityEntity.name,
                        it.localizedPhysicalActivityEntity.code,
                        it.physicalActivity.toActivityEntity()
                    )
                }
        }


    /**
     * The bounds are inclusive at both ends, and soft-deleted logs are excluded. Activities are
     * fetched in one batch for the distinct ids. For example, logs for activities 4, 4 and 7 query
     * ids 4 and 7. If 7 is not in the catalog, only the two logs for 4 are returned.
     */
    override suspend fun getPhysicalActivityLogsInRange(
        start: LocalDateTime,
        end: LocalDateTime
    ): List<PhysicalActivityLog> = withContext(dispatcherProvider.primary) {
        val queryBuilder = logDao.queryBuilder()
        queryBuilder.where(PhysicalActivityLogDao.Properties.IsDeleted.eq(false))
        queryBuilder.where(PhysicalActivityLogDao.Properties.Date.le(DateTimeUtils.toDate(end)))
        queryBuilder.where(PhysicalActivityLogDao.Properties.Date.ge(DateTimeUtils.toDate(start)))

        val log = queryBuilder.list()

        val activityIds = log.map { it.physicalActivityId }.distinct()
        val activities = remoteCatalog.getByIds(activityIds.toLongArray())
            .filterNotNull()
            .map { it.toActivityEntity() }
            .associateBy { it.id }

        log.mapNotNull { record ->
            activities[record.physicalActivityId]?.let { activity ->
                record.toActivityLogEntity(activity, null)
            }
        }
    }

    /**
     * Codes are deduplicated and resolved in one catalog lookup before the transaction starts.
     */
    override suspend fun insertOrReplacePhysicalActivityLogs(
        vararg logs: PhysicalActivityLog
    ) = withContext(dispatcherProvider.primary) {
        val keys = logs.map { it.physicalActivityCode }.distinct().toTypedArray()
        val localActivities =
            remoteCatalog.getByCodes(keys).associateBy { it.code }
        database.runInTransaction {
            // Logs whose activity is not stored locally are skipped
            // A log from the server has no local id: it takes the id of the row that holds the
            // same remote id or uuid, so a synced log replaces its local copy.
            val stored = logs.mapNotNull { log ->
                val id = log.id ?: log.remoteId?.let { logDao.findByRemoteId(it)?.recordId }
                    ?: log.uuid?.let { logDao.findByUuid(it)?.recordId }
                localActivities[log.physicalActivityCode]?.let { log to log.copy(id = id).toLogEntity(it) }
            }
            val entities = stored.map { it.second }
            // The external rows below read each entity's recordId after this insert, so a new
            // log's id must be known by then.
            logDao.insertOrReplaceInTx(entities)
            // An imported log keeps its external log in a row linked to the stored log's id.
            for ((log, entity) in stored) {
                val external = log.externalPhysicalActivityLog ?: continue
                externalLogDao.insertOrReplaceInTx(
                    ExternalReference(
                        external.id ?: externalLogDao.loadByPhysicalActivityLogId(entity.recordId)?.recordId,
                        external.externalId,
                        external.externalApplicationId,
                        external.externalPhysicalActivityLogType.code,
                        external.remoteId,
                        external.parameters,
                        entity.recordId,
                        DateTimeUtils.toDate(external.createdAt),
                        DateTimeUtils.toDate(external.updatedAt)
                    )
                )
            }
        }
    }


    /**
     * The work is delegated to a one-shot helper built with this manager and invoked on the
     * primary dispatcher, as in the calls below.
     */
    override suspend fun activitiesFromAssets(): AssetPhysicalActivitiesWithTranslatedNames =
        withContext(dispatcherProvider.primary) { GetAssetPhysicalActivitiesCoroutine(this@PhysicalActivityManagerImpl)() }

    override suspend fun activitiesFromRemote(): List<PhysicalActivityWithTranslatedNames> =
        withContext(dispatcherProvider.primary) { RemoteActivitiesSuspend(this@PhysicalActivityManagerImpl)() }

    /**
     * Unlike most methods here, this one does not switch dispatcher. The helper runs in the
     * caller's context.
     */
    override suspend fun insertActivities(vararg activities: PhysicalActivityWithTranslatedNames) =
        InsertActivitiesSuspend(activities, this)()

    override suspend fun goalsFromRemote(patientId: Long): List<PhysicalActivityGoal> =
        withContext(dispatcherProvider.primary) { RemoteGoalsSuspend(this@PhysicalActivityManagerImpl, patientId)() }

    /**
     * The lookup runs in the caller's context, with no switch to the primary dispatcher.
     */
    override suspend fun getGoal(date: LocalDate): PhysicalActivityGoal? = FindGoalAtDateCoroutine(date, this)()

    /** The catalog's activities whose name in the app's language matches [filter]. */
    suspend fun getFilteredActivities(filter: String): List<LocalizedPhysicalActivity> = FilteredActivitiesSuspend(this, filter)()

    override suspend fun existPhysicalActivityLogs(): Boolean =
        withContext(dispatcherProvider.primary) { ExistPhysicalActivityLogsCoroutine(this@PhysicalActivityManagerImpl)() }

    /**
     * The work is delegated with both identifiers, and the result is a yes-or-no existence check.
     */
    override suspend fun existsExternalLogWithExternalId(externalId: String, externalApplicationId: String): Boolean =
        withContext(dispatcherProvider.primary) {
            ExistsExternalLogWithExternalIdCoroutine(this@PhysicalActivityManagerImpl, externalId, externalApplicationId)()
        }

    override suspend fun existsExternalLogsWithContent(
        contentType: String,
        type: String,
        completedAt: LocalDateTime,
        distanceInMeters: Int?,
        energyInKCal: Int?,
        steps: Int?
    ): Boolean = withContext(dispatcherProvider.primary) {
        // The content values are passed positionally to the helper in the order shown.
        ExistsExternalLogsWithContentCoroutine(
            this@PhysicalActivityManagerImpl, contentType, type, completedAt, steps, energyInKCal, distanceInMeters
        )()
    }

    /**
     * The call goes to the updateLikedAt function with this manager on the primary dispatcher. A
     * null likedAt is passed through unchanged.
     */
    override suspend fun updateLikedAtInternal(remoteId: Long, likedAt: LocalDateTime?): PhysicalActivityLog? =
        withContext(dispatcherProvider.primary) { updateLikedAt(this@PhysicalActivityManagerImpl, remoteId, likedAt) }

    override suspend fun getLocalUnsyncPhysicalActivityLogs(): List<PhysicalActivityLog> =
        withContext(dispatcherProvider.primary) { LocalUnsyncLogsSuspend(this@PhysicalActivityManagerImpl)() }

    /**
     * This runs in the caller's context. A null result means no timestamp was found.
     */
    override suspend fun getLatestLogUpdatedAtFromSync(): LocalDateTime? =
        GetLatestLogUpdatedAtCoroutine(this)()

    /**
     * The sync is delegated to remoteSyncLogs with the local logs, the last timestamp, this
     * manager and the patient id, with no dispatcher switch here.
     */
    override suspend fun remoteSyncPhysicalActivityLogs(
        localLogs: List<PhysicalActivityLog>,
        lastSyncTimestamp: LocalDateTime?,
        patientId: Long
    ): List<PhysicalActivityLog> = remoteSyncLogs(localLogs, lastSyncTimestamp, this, patientId)

    /** The stored log with this local id, with its activity's code (the record form edits it). */
    suspend fun getLocalPhysicalActivityLog(localId: Long): PhysicalActivityLog? =
        withContext(dispatcherProvider.primary) { GetLocalPhysicalActivityLogCoroutine(this@PhysicalActivityManagerImpl, localId)() }

    /**
     * Finds a stored log by its server id on the primary dispatcher. The result is null when no
     * row matches.
     */
    override suspend fun getLocalPhysicalActivityLogWithRemoteId(remoteId: Long): PhysicalActivityLog? =
        withContext(dispatcherProvider.primary) { GetLocalLogWithRemoteIdCoroutine(this@PhysicalActivityManagerImpl, remoteId)() }

    /**
     * Finds a stored log by its uuid on the primary dispatcher. The result is null when no row
     * matches.
     */
    override suspend fun getLocalPhysicalActivityLogWithUuid(uuid: String): PhysicalActivityLog? =
        withContext(dispatcherProvider.primary) { GetLocalLogWithUuidCoroutine(this@PhysicalActivityManagerImpl, uuid)() }
}
