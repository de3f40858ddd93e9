/*
 * Keeps a local cache of professional search results in step with the network for a paged list.
 * initialize decides from the newest stored query key whether a refresh is needed. load turns each
 * load type into a page request. syncSydaFenResult writes that page to the result, language,
 * query-key and tag tables. Query keys are grouped by a hash of the query and carry a position,
 * and APPEND derives its offset from how many keys are already stored, so positions continue from
 * page to page.
 */
package sydafen.mediator

import kotlinx.coroutines.rx3.await
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import app.data.entity.SydaFenQueryKeyEntity
import app.data.entity.SydaFenQueryKeyTagEntity
import app.data.entity.SydaFenQueryKeyWithResult
import app.data.entity.SydaFenResultEntity
import app.data.entity.SydaFenResultLanguageEntity
import app.database.dao.SydaFenQueryKeyRoomDao
import app.database.dao.ProfessionalAvailableLanguageRoomDao
import app.database.dao.SydaFenLanguageDao
import app.database.dao.SydaFenQueryKeyTagDao
import app.database.dao.SydaFenResultRoomDao
import app.di2.ServiceProvider
import app.seldarel.SydaFenQuery
import evmenia.model.TagType
import app.database.transactions.TransactionRunner
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import co.torravel.mivemex.sydafen.data.network.ProfessionalsSearchResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
internal class SydaFenResultMediator(
    private val searchId: Long,
    private val query: SydaFenQuery,
    private val dispatcherProvider: ServiceProvider,
    private val sydaFenService: SydaFenService,
    private val transactionProvider: TransactionRunner,
    private val sydaFenQueryKeyDao: SydaFenQueryKeyRoomDao,
    private val sydaFenResultDao: SydaFenResultRoomDao,
    private val sydaFenQueryKeyTagDao: SydaFenQueryKeyTagDao,
    private val sydaFenResultLanguageDao: SydaFenLanguageDao,
    private val professionalAvailableLanguageDao: ProfessionalAvailableLanguageRoomDao,
) : RemoteMediator<Int, SydaFenQueryKeyWithResult>() {

    /**
     * Every query key this mediator reads, counts or deletes is selected by this value, so queries
     * with equal hashCode share the same cached rows.
     */
    private val queryHash = query.hashCode()

    override suspend fun initialize(): InitializeAction {
        // With no stored key the date is 0, so the elapsed time equals the current epoch time and
        // a refresh is always launched.
        val refreshDate = sydaFenQueryKeyDao.getLatestCreatedAt(queryHash) ?: 0L
        // Cached results stay valid for one hour after the last refresh
        val cacheTimeout = TimeUnit.MILLISECONDS.convert(
            1L,
            TimeUnit.HOURS
        )
        // For example, a refresh 30 minutes ago gives 1,800,000 ms, which is below 3,600,000, so
        // the initial refresh is skipped.
        return if (System.currentTimeMillis() - refreshDate < cacheTimeout) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, SydaFenQueryKeyWithResult>): MediatorResult {
        return when (loadType) {
            LoadType.REFRESH -> {
                // A refresh always starts at offset 0 with the initial load size and clears this
                // query's old keys before inserting.
                syncSydaFenResult(
                    pageSize = state.config.initialLoadSize,
                    offset = 0,
                    forceRefresh = true
                )
            }
            // Pages are only ever added after the last stored position, so nothing can come before
            // the first item.
            LoadType.PREPEND -> {
                MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            LoadType.APPEND -> {
                // The number of stored keys for this hash becomes the offset. After an initial
                // load of 30 rows, the next request uses offset 30.
                val offset = sydaFenQueryKeyDao.countByQueryHash(queryHash)
                syncSydaFenResult(
                    pageSize = state.config.pageSize,
                    offset = offset,
                    forceRefresh = false
                )
            }
        }
    }

    /**
     * The Rx call is suspended on with await. Null filter lists are sent as empty lists, and the
     * query's tagIds are passed as countryIds.
     */
    private suspend fun fetchProfessionals(pageSize: Int, offset: Int): ProfessionalsSearchResponse {
        return sydaFenService.searchProfessionals(
            patientId = searchId,
            limit = pageSize,
            offset = offset,
            sortBy = query.sortOption.code,
            expertiseIds = query.expertiseIds.orEmpty(),
            spokenLanguageIds = query.languageIds.orEmpty(),
            countryIds = query.tagIds.orEmpty()
        ).await()
    }

    /**
     * Positions restart at 0 for each call, so they order tags within one tag type only. A null id
     * is given for every row.
     */
    private fun buildTagRows(
        tags: List<String>,
        tagSource: TagType,
        sydaFenQueryKeyId: Long
    ): List<SydaFenQueryKeyTagEntity> {
        return tags.mapIndexed { index, name ->
            SydaFenQueryKeyTagEntity(
                id = null,
                sydaFenQueryKeyId = sydaFenQueryKeyId,
                name = name,
                typeId = tagSource.typeId,
                position = index
            )
        }
    }

    private suspend fun syncSydaFenResult(
        pageSize: Int,
        offset: Int,
        forceRefresh: Boolean
    ): MediatorResult {
        return try {
            // Runs the fetch, mapping and writes on the primary dispatcher. Any exception, from
            // the network or the transaction, is returned as MediatorResult.Error instead of being
            // thrown.
            withContext(dispatcherProvider.getPrimary()) {
                val response = fetchProfessionals(pageSize, offset)

                val sydaFenResultEntities = ArrayList<SydaFenResultEntity>()
                val resultLanguageEntities = ArrayList<SydaFenResultLanguageEntity>()
                val queryKeyEntities = ArrayList<SydaFenQueryKeyEntity>()
                val professionalTagsById = LinkedHashMap<Long, ProfessionalsSearchResponse.SydaFen.Tags>()

                // Rating and review count are kept only when the review count is above zero. A
                // count of 0 or null stores null for both.
                response.professionals.forEachIndexed { index, sydaFen ->
                    sydaFenResultEntities.add(
                        SydaFenResultEntity(
                            id = sydaFen.id,
                            name = sydaFen.name,
                            rating = if ((sydaFen.numberOfReviews ?: 0) > 0) sydaFen.rating else null,
                            numberOfReviews = sydaFen.numberOfReviews?.takeIf { it > 0 },
                            avatarUrl = sydaFen.avatarUrl,
                            schedulingPageUrl = sydaFen.schedulingPageUrl,
                            availability = sydaFen.availabilityString,
                            genderId = sydaFen.genderId
                        )
                    )
                    // Tags are held by professional id for the later tag rows. If an id repeats in
                    // the response, the later entry replaces the earlier one.
                    professionalTagsById[sydaFen.id] = sydaFen.tags

                    resultLanguageEntities.addAll(
                        sydaFen.spokenLanguageIds.map {
                            SydaFenResultLanguageEntity(
                                languageId = it,
                                sydaFenResultId = sydaFen.id
                            )
                        }
                    )
                    // The position continues the stored order. At offset 20, the item at index 3
                    // gets position 23. createdAt is the value initialize later reads.
                    queryKeyEntities.add(
                        SydaFenQueryKeyEntity(
                            id = null,
                            position = index + offset,
                            queryHash = queryHash,
                            sydaFenResultId = sydaFen.id,
                            createdAt = System.currentTimeMillis(),
                            score = sydaFen.score
                        )
                    )
                }

                // Each distinct language id is checked once, outside the transaction. Only ids
                // found in the available-language table are inserted below.
                val receivedLanguages = resultLanguageEntities.map { it.languageId }.distinct()
                val availableLanguages = receivedLanguages.filter {
                    professionalAvailableLanguageDao.existsById(it)
                }.toSet()

                // Deletes and inserts run in one transaction, so a failure partway through leaves
                // the earlier rows untouched.
                transactionProvider.runInTransaction {
                    if (forceRefresh) {
                        // A forced refresh first removes this query's keys, then keys of any query
                        // older than cacheDuration. deleteOrphaned runs after both deletions.
                        sydaFenQueryKeyDao.deleteByQueryHash(
                            queryHash = queryHash
                        )
                        sydaFenQueryKeyDao.deleteOlderThan(
                            oldDate = System.currentTimeMillis() - cacheDuration.value
                        )
                        sydaFenResultDao.deleteOrphaned()
                    }
                    sydaFenResultDao.insertAll(
                        *sydaFenResultEntities.toTypedArray()
                    )
                    sydaFenResultLanguageDao.insertAll(
                        *resultLanguageEntities.filter { availableLanguages.contains(it.languageId) }.toTypedArray()
                    )
                    // zip pairs ids with entities in input order and stops at the shorter list.
                    // The map is keyed by result id, so a repeated id keeps only the last key id.
                    val queryKeyIds = sydaFenQueryKeyDao.upsertAndReturnIds(*queryKeyEntities.toTypedArray())
                    val tagRows = ArrayList<SydaFenQueryKeyTagEntity>()
                    queryKeyEntities
                        .zip(queryKeyIds)
                        .associate { (queryKeyEntity, queryKeyId) ->
                            queryKeyEntity.sydaFenResultId to queryKeyId
                        }
                        .forEach { (sydaFenResultId, queryKeyId) ->
                            professionalTagsById[sydaFenResultId]?.let { tagsPayload ->
                                tagRows.addAll(buildTagRows(tagsPayload.expertiseTags, TagType.EXPERTISE, queryKeyId))
                                // Each key gets its expertise, review and fallback tags, each type
                                // numbered from 0.
                                tagRows.addAll(buildTagRows(tagsPayload.reviewTags, TagType.REVIEW, queryKeyId))
                                tagRows.addAll(buildTagRows(tagsPayload.fallbackTags, TagType.FALLBACK, queryKeyId))
                            }
                        }
                    sydaFenQueryKeyTagDao.insertAll(*tagRows.toTypedArray())
                }
                // A short page ends pagination. Asking for 20 and getting 12 gives true. Exactly
                // 20 gives false, and the next APPEND may come back empty.
                MediatorResult.Success(
                    endOfPaginationReached = response.professionals.size < pageSize
                )
            }
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }

    /**
     * Computed once on first use. The one hour matches the timeout initialize uses.
     */
    companion object {
        // Age after which stored query keys are removed on a forced refresh
        val cacheDuration = lazy { TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS) }
    }
}
