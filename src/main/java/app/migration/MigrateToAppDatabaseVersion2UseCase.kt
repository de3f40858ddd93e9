/*
 * Copies physical activities and activity goals from the tables reached through the
 * MivemexDatabase session into new entity tables through the injected Room DAOs. migrate() runs
 * the activity step and then the goal step inside one TransactionRunner transaction. The activity
 * step inserts each activity and its localized names as it reads them. The goal step walks goals,
 * then each goal's components, then each component's choices, collects all of them in three lists,
 * and inserts them at the end. Old record ids are carried over as the ids of the new rows.
 */
package app.migration

import app.data.entity.LocalizedPhysicalActivityEntity
import app.data.entity.PhysicalActivityComponentEntity
import app.data.entity.PhysicalActivityComponentChoiceEntity
import app.data.entity.PhysicalActivityEntity
import app.data.entity.PhysicalActivityGoalEntity
import app.database.DateTimeUtils
import app.database.dao.PhysicalActivityComponentRoomDao
import app.database.dao.PhysicalActivityRoomDao
import app.database.dao.PhysicalActivityComponentChoiceDao
import app.database.dao.PhysicalActivityGoalRoomDao
import app.database.dao.LocalizedPhysicalActivityRoomDao
import app.database.transactions.TransactionRunner
import app.database2.MivemexDatabase
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import javax.inject.Inject
import physicalactivity.entity.PhysicalActivity
import physicalactivity.entity.PhysicalActivitySummary

class MigrateToAppDatabaseVersion2UseCase @Inject constructor(
    settings: ServiceProviderImpl,
    logger: TransactionRunner,
    private val activityWriter: PhysicalActivityRoomDao,
    private val activityGoalWriter: LocalizedPhysicalActivityRoomDao,
    private val activityComponentWriter: PhysicalActivityGoalRoomDao,
    private val activityGoalComponentWriter: PhysicalActivityComponentRoomDao,
    private val componentChoiceWriter: PhysicalActivityComponentChoiceDao,
    daoSession: MivemexDatabase
) {
    /**
     * Injected as ServiceProviderImpl but kept only through the ServiceProvider interface.
     */
    private val settings: ServiceProvider = settings
    private val logger: TransactionRunner = logger
    /**
     * These four DAOs read the old schema from daoSession, while the constructor-injected DAOs
     * write the new one.
     */
    private val physicalActivityDao = daoSession.physicalActivityDao
    private val physicalActivityGoalDao = daoSession.physicalActivityGoalDao
    private val physicalActivityComponentDao = daoSession.physicalActivityComponentDao
    private val physicalActivityComponentChoiceDao = daoSession.physicalActivityComponentChoiceDao

    /**
     * Runs both steps in one transaction: a failure leaves the new tables as they were, so the
     * worker can run it again.
     */
    suspend fun migrate() = logger.runInTransaction {
        // Activities are migrated before goals, so the choice rows written later can carry a
        // physicalActivityId that already exists in the new activity table.
        migratePhysicalActivities()
        migratePhysicalActivityGoals()
    }

    /**
     * Can be called outside migrate(), and then it has no surrounding transaction.
     */
    suspend fun migratePhysicalActivities() {
        val activities = physicalActivityDao.loadAll()

        // Each activity is written as soon as it is built; a failure part-way leaves the earlier
        // activities inserted unless a surrounding transaction (migrate()) rolls them back.
        activities.forEach { oldActivity ->
            val newActivity = PhysicalActivityEntity(
                id = oldActivity.recordId,
                code = oldActivity.code,
                name = oldActivity.name,
                met = oldActivity.met,
                isSearchable = oldActivity.isSearchable,
                isDistanceActivity = oldActivity.isDistanceActivity
            )
            // Six localized rows (en, pt, pt-BR, es, fr, it) are added whatever the old nameInXx
            // fields hold.
            val newActivityEntries = mutableListOf<LocalizedPhysicalActivityEntity>()
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "en",
                    name = oldActivity.nameInEn
                )
            )
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "pt",
                    name = oldActivity.nameInPt
                )
            )
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "pt-BR",
                    name = oldActivity.nameInBr
                )
            )
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "es",
                    name = oldActivity.nameInEs
                )
            )
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "fr",
                    name = oldActivity.nameInFr
                )
            )
            newActivityEntries.add(
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = oldActivity.recordId,
                    code = "it",
                    name = oldActivity.nameInIt
                )
            )
            // German is optional. An activity with a null nameInDe gets 6 localized rows, and
            // otherwise it gets 7.
            oldActivity.nameInDe?.let {
                newActivityEntries.add(
                    LocalizedPhysicalActivityEntity(
                        physicalActivityId = oldActivity.recordId,
                        code = "de",
                        name = it
                    )
                )
            }
            // The activity row goes in before its localized names, which point back to it by
            // physicalActivityId.
            activityWriter.insertAll(newActivity)
            activityGoalWriter.insertAll(*newActivityEntries.toTypedArray())
        }
    }

    /**
     * Unlike the activity step, nothing is written until every goal, component and choice has been
     * read. An empty goal table ends in three insertAll calls with no arguments.
     */
    suspend fun migratePhysicalActivityGoals() {
        val oldActivityGoals = physicalActivityGoalDao.loadAll()
        val newActivityGoals: MutableList<PhysicalActivityGoalEntity> = mutableListOf()
        val newComponents: MutableList<PhysicalActivityComponentEntity> = mutableListOf()
        val newAChoices: MutableList<PhysicalActivityComponentChoiceEntity> = mutableListOf()
        // Issues one component query per goal and one choice query per component, so 10 goals with
        // 3 components each make 10 + 30 DAO queries.
        oldActivityGoals.forEach { oldGoal ->
            newActivityGoals.add(
                PhysicalActivityGoalEntity(
                    id = oldGoal.recordId,
                    startDate = oldGoal.startDate,
                    endDate = oldGoal.endDate,
                    createdAt = DateTimeUtils.toLocalDateTime(oldGoal.createdAt),
                    updatedAt = DateTimeUtils.toLocalDateTime(oldGoal.updatedAt)
                )
            )
            (physicalActivityComponentDao.findComponentsByGoalId(oldGoal.recordId) as List<PhysicalActivitySummary>).forEach { oldComponent ->
                newComponents.add(
                    PhysicalActivityComponentEntity(
                        id = oldComponent.recordId,
                        physicalActivityGoalId = oldComponent.startMillis
                    )
                )
                (physicalActivityComponentChoiceDao.findChoicesByComponentId(oldComponent.recordId) as List<PhysicalActivity>).forEach { oldChoice ->
                    newAChoices.add(
                        PhysicalActivityComponentChoiceEntity(
                            physicalActivityId = oldChoice.activityId.toLong(),
                            id = oldChoice.recordId,
                            physicalActivityComponentId = oldChoice.updatedAt2,
                            choice = oldChoice.name,
                            durationInSeconds = oldChoice.met.toInt(),
                            timesAWeek = oldChoice.category.toInt(),
                            categoryCode = oldChoice.code
                        )
                    )
                }
            }
        }
        // Goals go in first, then components, then choices, so each table is filled before the one
        // whose rows reference it.
        activityComponentWriter.insertAll(*newActivityGoals.toTypedArray())
        activityGoalComponentWriter.insertAll(*newComponents.toTypedArray())
        componentChoiceWriter.insertAll(*newAChoices.toTypedArray())
    }
}
