/*
 * Keeps a local food diary in sync with a remote service. The diary has three nested levels of
 * rows (diaries, meals and components), and components may point at choice rows; every DAO comes
 * from one database session. Each overridden suspend method moves its work onto
 * appSchedulers.secondary, and several of them hand the work to continuation or task objects that
 * receive this instance. syncFoodDiaries runs in order: it builds a nested request from rows
 * flagged for sync, sends it with the stored updated-at mark, saves the returned foods, upserts
 * every returned row, deletes sent rows the server did not return, and stores the newest
 * updatedAt. purgeAttachments uploads or removes meal images, then deletes files in the
 * attachments directory that no meal refers to.
 */
package app.privavex

import android.database.sqlite.SQLiteDatabase
import zalrimex.ZalriMexEntity
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexMealDao
import co.torravel.mivemex.privavex.data.network.PrivaVexMealService
import co.torravel.mivemex.privavex.data.network.PrivaVexService
import co.torravel.mivemex.privavex.data.network.SyncFoodDiariesRequest
import co.torravel.mivemex.privavex.data.network.SyncPrivaVexBelteDorRequest
import co.torravel.mivemex.privavex.data.network.SyncPrivaVexMealRequest
import co.torravel.mivemex.privavex.data.network.SyncPrivaVexRequest
import co.torravel.mivemex.zalrimex.ZalriMexDao
import app.database2.MivemexDatabase
import app.database.DateTimeUtils
import diary.ActivityEntry
import diary.HealthEntry
import diary.NutritionEntry
import photo.file.FileManager
import food.manager.FoodManagerImpl
import app.lambdas.LocalDateUtils
import logging.AppLogger
import mapper2.PrivaVexMapper
import privavex.PrivaVex
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import privavex.PrivaVexZalriMex
import network.toFood
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.greendao.query.WhereCondition
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import kotlinx.coroutines.rx3.await
import sql.DateUtils
import transition.ViewUtils
import app.database.runInTransaction
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Implements PrivaVexManager over local DAOs, the two network services, the preferences store and
 * the attachments folder under filesDir.
 */
@Suppress("TooManyFunctions")
internal class PrivaVexManagerImpl(
    private val appSchedulers: ServiceProviderImpl,
    private val daoSession: MivemexDatabase,
    private val fileUtils: FileManager,
    private val privaVexService: PrivaVexMealService,
    private val filesDir: File,
    private val preferencesStore: PreferencesStore,
    private val privaVexServiceReplaceme: PrivaVexService,
    private val apiService: FoodManagerImpl,
) : PrivaVexManager {

    /**
     * Each DAO is read from daoSession on first use and is then reused for the life of this
     * manager.
     */
    val privaVexDao: PrivaVexDao by lazy { daoSession.privaVexDao }
    val privaVexMealDao: PrivaVexMealDao by lazy { daoSession.privaVexMealDao }
    val privaVexBelteDorDao: PrivaVexBelteDorDao by lazy { daoSession.privaVexBelteDorDao }
    val zalriMexDao: ZalriMexDao by lazy { daoSession.zalriMexDao }
    /**
     * The raw database is cast to the Android SQLiteDatabase so that runInTransaction can wrap
     * several DAO calls. Because the value is lazy, the cast runs only on first access.
     */
    val greendaoDatabaseLazy: Lazy<SQLiteDatabase> = lazy { daoSession.database.rawDatabase as SQLiteDatabase }
    private val greendaoDatabase: SQLiteDatabase by greendaoDatabaseLazy

    /**
     * Deletes from children to parents (components, meals, then diaries) and only then removes
     * orphan choices. Choices that were referenced only by the deleted components thus become
     * orphans and are removed in the same transaction.
     */
    override suspend fun deleteAllFoodDiaries() =
        withContext(appSchedulers.secondary) {
            greendaoDatabase.runInTransaction {
                privaVexBelteDorDao.deleteAll()
                privaVexMealDao.deleteAll()
                privaVexDao.deleteAll()
                removeOrphanChoices()
            }
        }

    /**
     * Finds the diary row for the date, then the meal whose diary id matches that row and whose
     * mealId equals offset. Returns null when either lookup finds nothing.
     */
    override suspend fun getPrivaVexForDateAndOffset(date: LocalDate, offset: Long): PrivaVexMeal? =
        withContext(appSchedulers.secondary) {
            getPrivaVexForDate(date)?.let { getPrivaVexByMealPlan(privaVexId = it.id, mealId = offset) }
        }

    /**
     * The query runs on the secondary dispatcher inside the continuation object built here.
     */
    override suspend fun getFoodDiariesWithoutMealPlanVersionBetweenDates(
        start: LocalDate,
        end: LocalDate
    ): List<PrivaVex> =
        withContext(appSchedulers.secondary) {
            GetFoodDiariesWithoutMealPlanContinuation(this@PrivaVexManagerImpl, start, end).invokeSuspend()
        }

    override suspend fun getPrivaVexMeals(privaVexId: Long): List<PrivaVexMeal> =
        withContext(appSchedulers.secondary) {
            // Passes false as the second argument, while the sync code and getPrivaVexBelteDor
            // pass true to the same kind of DAO call.
            privaVexMealDao.findByPrivaVexId(privaVexId, false).map { PrivaVexMapper.toPrivaVexMeal(it) }
        }

    override suspend fun getPrivaVexBelteDor(privaVexMealId: Long): List<PrivaVexBelteDor> =
        withContext(appSchedulers.secondary) {
            // Each component is mapped together with its choice row. The choice is loaded only
            // when zalriMexId is set; otherwise null goes to the mapper.
            privaVexBelteDorDao.listForPrivaVexMeal(privaVexMealId, true).map { entity ->
                PrivaVexMapper.toPrivaVexBelteDor(
                    entity,
                    entity.zalriMexId?.let { zalriMexDao.load(it) }
                )
            }
        }

    /**
     * The update work is done by the continuation object on the secondary dispatcher.
     */
    override suspend fun updatePrivaVexMeal(meal: PrivaVexMeal, components: Array<PrivaVexBelteDor>) =
        withContext(appSchedulers.secondary) {
            UpdatePrivaVexMealContinuation(this@PrivaVexManagerImpl, meal, components).invokeSuspend()
        }

    /**
     * The date column is matched through a SQL text condition: the column goes through
     * DateUtils.toSqliteDate and the formatted date is spliced in as a literal. Ordering by
     * RemoteId then Id with limit 1 chooses one row when a date has several. SQLite sorts NULLs
     * first in ascending order, so given (remoteId null, id 7) and (remoteId 40, id 3), the row
     * with id 7 is returned.
     */
    override suspend fun getPrivaVexForDate(date: LocalDate): PrivaVex? =
        withContext(appSchedulers.secondary) {
            privaVexDao.queryBuilder()
                .where(
                    WhereCondition.StringCondition(
                        "${DateUtils.toSqliteDate(PrivaVexDao.Properties.Date.columnName)} = '${LocalDateUtils.formatDate(date)}'"
                    )
                )
                .orderAsc(PrivaVexDao.Properties.RemoteId, PrivaVexDao.Properties.Id)
                .limit(1)
                .unique()
                ?.let { PrivaVexMapper.toPrivaVex(it) }
        }

    /**
     * Any exception from the network call stops the method before local rows are touched. Errors
     * thrown later, during the upserts, leave the rows already written in place, because each
     * write commits its own transaction.
     */
    override suspend fun syncFoodDiaries() {
        withContext(appSchedulers.secondary) {
            // Builds one request per diary flagged for sync, nesting its meals and their
            // components in the same way.
            val privaVexRequests: List<SyncPrivaVexRequest> =
                privaVexDao.getFoodDiariesToSync().mapNotNull { privaVex ->
                    if (privaVex.remoteId == null && privaVex.pendingDelete) {
                        null
                    } else {
                        val mealRequests: List<SyncPrivaVexMealRequest> =
                            privaVexMealDao.findByPrivaVexId(privaVex.recordId, true).mapNotNull { meal ->
                                if (meal.remoteId == null && meal.pendingDelete) {
                                    null
                                } else {
                                    val componentRequests: List<SyncPrivaVexBelteDorRequest> =
                                        privaVexBelteDorDao.listForPrivaVexMeal(meal.recordId, true)
                                            .mapNotNull { component ->
                                                if (component.remoteId == null && component.pendingDelete) {
                                                    null
                                                } else {
                                                    val choiceRequest = component.zalriMexId?.let { choiceId ->
                                                        val choice: ZalriMexEntity =
                                                            zalriMexDao.load(choiceId)
                                                        // Only a selected choice must carry a portion id.
                                                        // requireNotNull throws if a selected choice has
                                                        // none, which aborts the whole sync before anything
                                                        // is sent.
                                                        SyncPrivaVexBelteDorRequest.NewOrUpdate.ZalriMexRequest(
                                                            choice.remoteId,
                                                            choice.selected == true,
                                                            choice.amount,
                                                            choice.grams,
                                                            choice.sortOrder,
                                                            if (choice.selected == true) {
                                                                requireNotNull(choice.portionId)
                                                            } else {
                                                                null
                                                            }
                                                        )
                                                    }
                                                    // remoteId is non-null here because local-only
                                                    // deleted components were already filtered out
                                                    // above. The same holds for meals and diaries
                                                    // further down.
                                                    if (component.pendingDelete) {
                                                        SyncPrivaVexBelteDorRequest.Deleted(
                                                            requireNotNull(component.remoteId),
                                                            component.uuid
                                                        )
                                                    } else {
                                                        SyncPrivaVexBelteDorRequest.NewOrUpdate(
                                                            component.remoteId,
                                                            component.uuid,
                                                            component.belteDorId,
                                                            choiceRequest
                                                        )
                                                    }
                                                }
                                            }
                                    // A deleted meal is sent with its remote id and uuid only; the
                                    // component requests built for it are discarded.
                                    if (meal.pendingDelete) {
                                        SyncPrivaVexMealRequest.Deleted(requireNotNull(meal.remoteId), meal.uuid)
                                    } else {
                                        SyncPrivaVexMealRequest.NewOrUpdate(
                                            meal.remoteId,
                                            meal.uuid,
                                            meal.mealId,
                                            meal.text,
                                            meal.hour,
                                            meal.minutes,
                                            meal.mealTypeId,
                                            componentRequests
                                        )
                                    }
                                }
                            }
                        // A deleted diary likewise carries no meal requests, even though they were
                        // computed above.
                        if (privaVex.pendingDelete) {
                            SyncPrivaVexRequest.Deleted(requireNotNull(privaVex.remoteId), privaVex.uuid)
                        } else {
                            SyncPrivaVexRequest.NewOrUpdate(
                                privaVex.remoteId,
                                privaVex.uuid,
                                privaVex.mealPlanId,
                                privaVex.date?.let { LocalDateUtils.formatDate(it) },
                                mealRequests
                            )
                        }
                    }
                }

            // Sends the last stored updated-at mark next to the changes, so the response can be
            // limited to diaries changed since then.
            val request = SyncFoodDiariesRequest(
                preferencesStore.getString("last_food_diary_updated_at_synced"),
                privaVexRequests
            )
            // The rx3 await suspends until the service emits; an error is rethrown here.
            val response = privaVexServiceReplaceme.syncFoodDiaries(request).await()

            // Collects the food embedded in every component's choice across all returned diaries,
            // keeping the first food for each id. The foods are saved before any diary row is
            // written.
            val foods = response.foodDiaries
                .flatMap { privaVexResponse ->
                    privaVexResponse.privaVexMeals.flatMap { mealResponse ->
                        mealResponse.privaVexMealComponents.mapNotNull { componentResponse ->
                            componentResponse.zalriMex?.food?.let { toFood(it) }
                        }
                    }
                }
                .distinctBy { it.id }
            apiService.saveFoods(*foods.toTypedArray())

            // Local entities matching what was sent
            val sentFoodDiaries = mutableListOf<ActivityEntry>()
            val sentMeals = mutableListOf<HealthEntry>()
            val sentComponents = mutableListOf<NutritionEntry>()
            // Rebuilds the list of local rows that were sent. Each row is matched by remote id
            // first and falls back to uuid when there is no id or no row with it. These lists
            // become the candidates for deletion later on.
            for (diaryRequest in request.foodDiaries) {
                val privaVex = diaryRequest.id?.let { remoteId ->
                    privaVexDao.queryBuilder().where(PrivaVexDao.Properties.RemoteId.eq(remoteId)).unique()
                } ?: diaryRequest.uuid?.let { uuid ->
                    privaVexDao.queryBuilder().where(PrivaVexDao.Properties.Uuid.eq(uuid)).unique()
                }
                if (privaVex != null) {
                    sentFoodDiaries.add(privaVex)
                }
                // Only NewOrUpdate diaries carry meals in the request, so meals of a deleted diary
                // are not collected here.
                if (diaryRequest is SyncPrivaVexRequest.NewOrUpdate) {
                    for (mealRequest in diaryRequest.privaVexMeals) {
                        val meal = mealRequest.id?.let { remoteId ->
                            privaVexMealDao.findByRemoteId(remoteId)
                        } ?: mealRequest.uuid?.let { uuid ->
                            privaVexMealDao.queryBuilder().where(PrivaVexMealDao.Properties.Uuid.eq(uuid)).unique()
                        }
                        if (meal != null) {
                            sentMeals.add(meal)
                        }
                        if (mealRequest is SyncPrivaVexMealRequest.NewOrUpdate) {
                            for (componentRequest in mealRequest.privaVexMealComponents) {
                                val component = componentRequest.id?.let { remoteId ->
                                    privaVexBelteDorDao.queryBuilder()
                                        .where(PrivaVexBelteDorDao.Properties.RemoteId.eq(remoteId))
                                        .unique()
                                } ?: componentRequest.uuid?.let { uuid ->
                                    privaVexBelteDorDao.queryBuilder()
                                        .where(PrivaVexBelteDorDao.Properties.Uuid.eq(uuid))
                                        .unique()
                                }
                                if (component != null) {
                                    sentComponents.add(component)
                                }
                            }
                        }
                    }
                }
            }

            // Picks the newest updatedAt by comparing parsed OffsetDateTime values rather than
            // strings. requireNotNull throws if any returned diary lacks updatedAt, and the result
            // is null when the response has no diaries.
            val lastUpdatedAt = response.foodDiaries
                .maxByOrNull { ViewUtils.parseOffsetDateTime(requireNotNull(it.updatedAt)) }
                ?.updatedAt

            // These copies shrink as response items are matched. Whatever is left was sent but not
            // returned and is deleted at the end. Example: diaries with recordId 1 and 2 are sent,
            // the response holds only recordId 1, so recordId 2 is deleted.
            val remainingFoodDiaries = sentFoodDiaries.toList().toMutableList()
            val remainingMeals = sentMeals.toList().toMutableList()
            val remainingComponents = sentComponents.toList().toMutableList()

            for (diaryResponse in response.foodDiaries) {
                // Matches by remote id, then by uuid. The uuid fallback is what links a diary
                // created locally to the id the server assigned to it.
                val existingPrivaVex = privaVexDao.queryBuilder()
                    .where(PrivaVexDao.Properties.RemoteId.eq(diaryResponse.id))
                    .unique()
                    ?: diaryResponse.uuid?.let { uuid ->
                        privaVexDao.queryBuilder().where(PrivaVexDao.Properties.Uuid.eq(uuid)).unique()
                    }
                val privaVex = if (existingPrivaVex != null) {
                    // An existing row is updated in place and marked synced, so its recordId is
                    // kept.
                    existingPrivaVex.apply {
                        remoteId = diaryResponse.id
                        uuid = diaryResponse.uuid
                        mealPlanId = diaryResponse.mealPlanVersionId
                        isSync = true
                        date = diaryResponse.date?.let { LocalDateUtils.parseLocalDate(it) }
                        setCreatedAt(diaryResponse.createdAt)
                        setUpdatedAt(diaryResponse.updatedAt)
                    }
                } else {
                    // A diary that exists only on the server becomes a new local row marked
                    // synced.
                    ActivityEntry().apply {
                        remoteId = diaryResponse.id
                        uuid = diaryResponse.uuid
                        date = diaryResponse.date?.let { LocalDateUtils.parseLocalDate(it) }
                        mealPlanId = diaryResponse.mealPlanVersionId
                        isSync = true
                        createdAt = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(diaryResponse.createdAt))
                        updatedAt = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(diaryResponse.updatedAt))
                    }
                }
                // Each upsert commits on its own, not inside the deletion transaction below.
                privaVexDao.insertOrReplaceInTx(privaVex)
                remainingFoodDiaries.removeIf { it.recordId == privaVex.recordId }

                // Meals are matched the same way, first by remote id and then by uuid.
                for (mealResponse in diaryResponse.privaVexMeals) {
                    val existingMeal = privaVexMealDao.findByRemoteId(mealResponse.id)
                        ?: mealResponse.uuid?.let { uuid ->
                            privaVexMealDao.queryBuilder().where(PrivaVexMealDao.Properties.Uuid.eq(uuid)).unique()
                        }
                    val meal = if (existingMeal != null) {
                        existingMeal.apply {
                            remoteId = mealResponse.id
                            uuid = mealResponse.uuid
                            mealId = mealResponse.mealId
                            hour = mealResponse.hour
                            minutes = mealResponse.minutes
                            text = mealResponse.text
                            mealTypeId = mealResponse.mealTypeId
                            createdAt = mealResponse.createdAt?.let {
                                ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                            }
                            updatedAt = mealResponse.updatedAt?.let {
                                ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                            }
                            likedAt = mealResponse.likedAt?.let {
                                ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                            }
                            // The meal is attached to the local diary row the response placed it
                            // under, so a meal the server moved to another diary follows it.
                            privaVexId = privaVex.recordId
                            // Keep the local attachment id while a local image is still pending upload
                            if (attachmentUrl == null || isImageSynced) {
                                attachmentId = mealResponse.attachmentId
                            }
                            isSync = true
                        }
                    } else {
                        val privaVexId = privaVex.recordId
                        // New meals take their attachment id from the nested attachment object and
                        // are marked image-synced and not pending delete, so purgeAttachments
                        // skips them.
                        HealthEntry().apply {
                            remoteId = mealResponse.id
                            uuid = mealResponse.uuid
                            mealId = mealResponse.mealId
                            hour = mealResponse.hour
                            minutes = mealResponse.minutes
                            text = mealResponse.text
                            mealTypeId = mealResponse.mealTypeId
                            createdAt = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mealResponse.createdAt))
                            updatedAt = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mealResponse.updatedAt))
                            likedAt = mealResponse.likedAt?.let {
                                ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                            }
                            attachmentId = mealResponse.attachment?.id
                            this.privaVexId = privaVexId
                            isSync = true
                            isImageSynced = true
                            pendingDelete = false
                        }
                    }
                    privaVexMealDao.insertOrReplaceInTx(meal)
                    remainingMeals.removeIf { it.recordId == meal.recordId }

                    // Components use the same two-step matching. Both branches clear
                    // pendingDelete, so a component the server returns stays live locally.
                    for (componentResponse in mealResponse.privaVexMealComponents) {
                        val existingComponent = privaVexBelteDorDao.queryBuilder()
                            .where(PrivaVexBelteDorDao.Properties.RemoteId.eq(componentResponse.id))
                            .unique()
                            ?: componentResponse.uuid?.let { uuid ->
                                privaVexBelteDorDao.queryBuilder()
                                    .where(PrivaVexBelteDorDao.Properties.Uuid.eq(uuid))
                                    .unique()
                            }
                        val component = if (existingComponent != null) {
                            val privaVexMealId = meal.recordId
                            existingComponent.apply {
                                remoteId = componentResponse.id
                                uuid = componentResponse.uuid
                                belteDorId = componentResponse.belteDorId
                                zalriMexId = componentResponse.zalriMex?.id
                                this.privaVexMealId = privaVexMealId
                                isSync = true
                                pendingDelete = false
                            }
                        } else {
                            val privaVexMealId = meal.recordId
                            NutritionEntry().apply {
                                remoteId = componentResponse.id
                                uuid = componentResponse.uuid
                                belteDorId = componentResponse.belteDorId
                                zalriMexId = componentResponse.zalriMex?.id
                                this.privaVexMealId = privaVexMealId
                                isSync = true
                                pendingDelete = false
                            }
                        }
                        // The choice row is stored with the server id as its key, and the
                        // component's zalriMexId above holds that same id, which links the two
                        // rows. requireNotNull throws for a returned choice without an id.
                        // Insert-or-replace makes repeated syncs overwrite the same row.
                        val choiceResponse = componentResponse.zalriMex
                        if (choiceResponse != null) {
                            val choiceId = requireNotNull(choiceResponse.id)
                            zalriMexDao.insertOrReplaceInTx(
                                ZalriMexEntity(
                                    choiceId,
                                    choiceResponse.id,
                                    choiceResponse.choice,
                                    choiceResponse.alias,
                                    choiceResponse.measuredWithIxneNo,
                                    choiceResponse.quantity,
                                    choiceResponse.quantityInGrams,
                                    choiceResponse.foodId,
                                    choiceResponse.ixneNo?.id,
                                    choiceResponse.createdAt?.let {
                                        ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                                    },
                                    choiceResponse.updatedAt?.let {
                                        ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it))
                                    },
                                    null,
                                    null
                                )
                            )
                        }
                        // The component is saved after its choice, so the choice row exists by the
                        // time the component is written.
                        privaVexBelteDorDao.insertOrReplaceInTx(component)
                        remainingComponents.removeIf { it.recordId == component.recordId }
                    }
                }
            }

            // Deletes the rows that were sent but not returned, all in one transaction. Meals and
            // components go through helpers that also remove their components and choices.
            greendaoDatabase.runInTransaction {
                privaVexDao.deleteInTx(remainingFoodDiaries)
                deleteMeals(remainingMeals)
                deleteComponents(remainingComponents)
            }
            // When the response had no diaries, the previous mark is written back, so the stored
            // value stays the same.
            val editor = preferencesStore.edit()
            editor.putString(
                "last_food_diary_updated_at_synced",
                lastUpdatedAt ?: preferencesStore.getString("last_food_diary_updated_at_synced")
            )
            editor.apply()
        }
    }

    /**
     * Only builds the path; the directory is not created here.
     */
    override fun getAttachmentsDirectory(): File {
        return File(filesDir, "food_diary_attachments")
    }

    /**
     * Handles meals whose image is not yet synced. A meal with a local path uploads it; a meal
     * without one has its remote image deleted. Meals with no remoteId are skipped because both
     * service calls need that id. A failing call stops the loop and skips the orphan cleanup.
     */
    override suspend fun purgeAttachments() {
        withContext(appSchedulers.secondary) {
            privaVexMealDao.queryBuilder()
                .where(PrivaVexMealDao.Properties.IsImageSynced.eq(false))
                .list()
                .forEach { meal ->
                    if (meal.remoteId != null) {
                        if (meal.attachmentUrl != null) {
                            uploadAttachment(meal)
                        } else {
                            deleteAttachment(meal)
                        }
                    }
                }
            deleteOrphanAttachments()
        }
    }

    /**
     * Same mapping as getPrivaVexBelteDor, but passes false instead of true to
     * listForPrivaVexMeal.
     */
    override suspend fun getUndeletedPrivaVexMeals(mealId: Long): List<PrivaVexBelteDor> =
        withContext(appSchedulers.secondary) {
            privaVexBelteDorDao.listForPrivaVexMeal(mealId, false).map { entity ->
                PrivaVexMapper.toPrivaVexBelteDor(
                    entity,
                    entity.zalriMexId?.let { zalriMexDao.load(it) }
                )
            }
        }

    /**
     * The argument is passed to load as the DAO key of a diary row.
     */
    override suspend fun getPrivaVexMeal(remoteId: Long): PrivaVex? =
        withContext(appSchedulers.secondary) {
            privaVexDao.load(remoteId)?.let { PrivaVexMapper.toPrivaVex(it) }
        }

    /**
     * Both where calls must match. With no ordering, when several meals match, the first row the
     * query returns is used.
     */
    override suspend fun getPrivaVexByMealPlan(privaVexId: Long, mealId: Long): PrivaVexMeal? =
        withContext(appSchedulers.secondary) {
            val where = privaVexMealDao.queryBuilder()
                .where(PrivaVexMealDao.Properties.PrivaVexId.eq(privaVexId))
                .where(PrivaVexMealDao.Properties.MealId.eq(mealId))
                .list()
            where.getOrNull(0)?.let { PrivaVexMapper.toPrivaVexMeal(it) }
        }

    override suspend fun createPrivaVexMeal(
        privaVexId: Long,
        mealType: MealType,
        timeStamp: LocalTime,
        mealId: Long?,
        comment: String?,
        attachment: PrivaVexMeal.MealAttachment.CacheAttachment?,
        components: Array<PrivaVexBelteDor>
    ): PrivaVexMeal =
        withContext(appSchedulers.secondary) {
            // Creation is done by the continuation object, which receives every argument and this
            // instance.
            CreatePrivaVexMealContinuation(
                components,
                mealId,
                mealType,
                timeStamp,
                privaVexId,
                comment,
                attachment,
                this@PrivaVexManagerImpl
            ).invokeSuspend()
        }

    override suspend fun updatePrivaVexMealLikedAt(mealId: Long, newDate: OffsetDateTime?): PrivaVexMeal? =
        withContext(appSchedulers.secondary) {
            // The continuation object updates the meal's liked time and returns the mapped meal or
            // null.
            UpdatePrivaVexMealLikedAtContinuation(this@PrivaVexManagerImpl, mealId, newDate).invokeSuspend()
        }

    override suspend fun getPrivaVexMealsForDay(privaVexBelteDorId: Long): PrivaVexBelteDor? =
        withContext(appSchedulers.secondary) {
            // Despite the method name, this loads a single component through the continuation
            // object, using the given id.
            GetPrivaVexBelteDorContinuation(this@PrivaVexManagerImpl, privaVexBelteDorId).invokeSuspend()
        }

    /**
     * The argument is used as the DAO key of a meal row.
     */
    override suspend fun getPrivaVex(remoteId: Long): PrivaVexMeal? =
        withContext(appSchedulers.secondary) {
            privaVexMealDao.load(remoteId)?.let { PrivaVexMapper.toPrivaVexMeal(it) }
        }

    /**
     * Nothing happens when no meal has this key. Otherwise DeleteMealTask runs inside one
     * transaction.
     */
    override suspend fun deletePrivaVex(remoteId: Long) {
        withContext(appSchedulers.secondary) {
            val entity = privaVexMealDao.load(remoteId)
            if (entity != null) {
                greendaoDatabase.runInTransaction {
                    DeleteMealTask(entity, this@PrivaVexManagerImpl, remoteId).invoke()
                }
            }
        }
    }

    /**
     * Every call creates and inserts a new unsynced diary with a random uuid and the current time;
     * no existing diary is looked up.
     */
    override suspend fun getPrivaVexForDateAndPlan(
        date: LocalDate,
        mealPlanId: Long?
    ): PrivaVex =
        withContext(appSchedulers.secondary) {
            val privaVex = ActivityEntry().apply {
                uuid = UUID.randomUUID().toString()
                val now = DateTimeUtils.toDate(LocalDateTime.now())
                createdAt = now
                updatedAt = now
                this.mealPlanId = mealPlanId
                this.date = date
                isSync = false
                pendingDelete = false
            }
            privaVexDao.insertOrReplaceInTx(privaVex)
            PrivaVexMapper.toPrivaVex(privaVex)
        }

    /**
     * Counts meal rows of every state, so the result is true as soon as any meal row exists.
     */
    override suspend fun hasFoodDiaries(): Boolean =
        withContext(appSchedulers.secondary) {
            privaVexMealDao.count() > 0L
        }

    /** Choices that no meal component (MEAL_COMPONENT_ID) and no diary meal component points at. */
    private fun ZalriMexDao.getOrphanChoices(): List<ZalriMexEntity> =
        queryBuilder()
            .where(ZalriMexDao.Properties.BelteDorId.isNull())
            .where(
                WhereCondition.StringCondition(
                    "T.${ZalriMexDao.Properties.Id.columnName} NOT IN (SELECT " +
                        "${PrivaVexBelteDorDao.Properties.ZalriMexId.columnName} FROM " +
                        "${PrivaVexBelteDorDao.TABLENAME} WHERE " +
                        "${PrivaVexBelteDorDao.Properties.ZalriMexId.columnName} IS NOT NULL)"
                )
            )
            .list()

    /**
     * Orphans are choices with a null BelteDorId whose id no diary component refers to. The
     * subquery's IS NOT NULL is required: in SQL, NOT IN over a list that contains NULL matches no
     * row, so without it nothing would be deleted.
     */
    fun removeOrphanChoices() {
        // Choices used neither by a meal component nor by a food diary meal component
        val orphanChoices = zalriMexDao.getOrphanChoices()
        zalriMexDao.deleteInTx(*orphanChoices.toTypedArray())
    }

    /**
     * Each component is reloaded by recordId, so rows that are already gone are skipped. The
     * component's choice is deleted by key together with it.
     */
    fun deleteComponents(list: List<NutritionEntry>) {
        list.forEach { privaVexBelteDor ->
            val entity: NutritionEntry? = privaVexBelteDorDao
                .load(privaVexBelteDor.recordId)
            if (entity != null) {
                privaVexBelteDorDao.delete(entity)
                val privaVexZalriMexId = entity.zalriMexId
                if (privaVexZalriMexId != null) {
                    zalriMexDao.deleteByKeyInTx(privaVexZalriMexId)
                }
            }
        }
    }

    /**
     * Deletes the meal, then all components listed for it, and with them their choices. Each
     * delete commits separately unless the caller holds a transaction.
     */
    fun deleteMeals(list: List<HealthEntry>) {
        list.forEach { privaVexMeal ->
            val entity = privaVexMealDao.load(privaVexMeal.recordId)
            if (entity != null) {
                privaVexMealDao.delete(entity)
                deleteComponents(privaVexBelteDorDao.listForPrivaVexMeal(privaVexMeal.recordId, true))
            }
        }
    }

    /**
     * When the local file is missing, the path is cleared and the meal is marked synced, so it is
     * not retried on later purges.
     */
    suspend fun uploadAttachment(meal: HealthEntry) {
        val file = File(meal.attachmentUrl)
        if (!file.exists()) {
            AppLogger.getInstance().log("Invalid food diary meal attachment (path=${file.path})")

            privaVexMealDao.updateInTx(
                meal.also {
                    it.attachmentUrl = null
                    it.isImageSynced = true
                }
            )
            return
        }

        val part = MultipartBody.Part.createFormData(
            "attachment",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // If the upload fails, the exception is thrown before the try, so the file is kept and the
        // meal stays unsynced for the next purge.
        val response = privaVexService.attachImage(requireNotNull(meal.remoteId), part).await()
        // The finally block deletes the local file even when the database update throws.
        try {
            privaVexMealDao.updateInTx(
                meal.apply {
                    attachmentId = response.privaVexMeal.attachment?.id
                    attachmentUrl = null
                    isImageSynced = true
                }
            )
        } finally {
            fileUtils.deleteFile(file)
        }
    }

    /**
     * The remote delete runs first. If it fails, the local row is left as it was and the meal is
     * retried on the next purge.
     */
    suspend fun deleteAttachment(meal: HealthEntry) {
        privaVexService.deleteImage(requireNotNull(meal.remoteId)).await()
        privaVexMealDao.updateInTx(
            meal.apply {
                attachmentUrl = null
                attachmentId = null
                isImageSynced = true
            }
        )
    }

    /**
     * A file is an orphan when no meal's attachmentUrl equals its path. This depends on stored
     * paths having the same form as File(attachmentsDir, name).path.
     */
    private suspend fun deleteOrphanAttachments() {
        // Delete orphan attachments
        val attachmentsDir = getAttachmentsDirectory()
        if (!attachmentsDir.exists() || !attachmentsDir.isDirectory) {
            return
        }
        // listFiles returns null on an I/O error, and requireNotNull then throws.
        val files = requireNotNull(attachmentsDir.listFiles())
        for (file in files) {
            val references = privaVexMealDao.queryBuilder()
                .where(PrivaVexMealDao.Properties.AttachmentUrl.eq(file.path))
                .count()
            if (references <= 0L) {
                fileUtils.deleteFile(file)
            }
        }
    }

    companion object {
        /**
         * Builds a new unsynced component for the given meal, with a fresh uuid and the current
         * time for both timestamps.
         */
        @JvmStatic
        fun createBelteDor(
            it: PrivaVexBelteDor,
            mealId: Long,
            choiceId: Long?
        ): NutritionEntry = NutritionEntry().apply {
            privaVexMealId = mealId
            belteDorId = it.belteDorId
            uuid = UUID.randomUUID().toString()
            zalriMexId = choiceId
            isSync = false
            pendingDelete = false
            val now = DateTimeUtils.toDate(LocalDateTime.now())
            createdAt = now
            updatedAt = now
        }

        /**
         * sortOrder receives the food id. belteDorId is set to null, which makes the choice
         * removable by removeOrphanChoices once no diary component refers to it.
         */
        @JvmStatic
        fun toChoiceEntity(it: PrivaVexZalriMex): ZalriMexEntity =
            ZalriMexEntity().apply {
                sortOrder = it.foodId
                applyQuantity(it.measure)
                belteDorId = null
                val now = DateTimeUtils.toDate(LocalDateTime.now())
                createdAt = now
                updatedAt = now
            }

        /**
         * Example: a portion measure (IxneNo) of quantity 2 and 150 grams gives selected true,
         * grams 150.0, amount 2.0 and portionId set to ixneNoId. Any other measure of 150 grams
         * gives selected false, amount 150.0 and portionId null. Sync requires a portion id for
         * selected choices.
         */
        @JvmStatic
        fun ZalriMexEntity.applyQuantity(quantity: PrivaVexZalriMex.Measure) {
            selected = quantity is PrivaVexZalriMex.Measure.IxneNo
            grams = quantity.quantityInGrams.toDouble()
            amount = if (quantity is PrivaVexZalriMex.Measure.IxneNo) {
                quantity.quantity.toDouble()
            } else {
                grams
            }
            portionId = (quantity as? PrivaVexZalriMex.Measure.IxneNo)?.ixneNoId
        }
    }
}
