/*
 * Implements ChallengeRepository by combining remote calls to ChallengesService, whose Rx results
 * are suspended on with await, with Room DAOs for stored challenges and a PreferencesStore for
 * simple settings. Remote reads map network messages to domain challenges, parsing dates with
 * LocalDateUtils and timestamps with ViewUtils. Local reads load stored entities and map them back
 * to the same domain types. Writes that touch a parent table and a dependent table run inside
 * transactionRunner.runInTransaction, so both sets of rows are committed together. Most methods
 * switch to dispatcherProvider.primary first, and several hand this instance to helper callables
 * that do the actual work.
 */
package app.challenge.manager

import app.database.dao.ChallengeRoomDao
import app.database.dao.TicketChallengeGoalProgressRoomDao
import app.database.dao.ChallengeParticipantRoomDao
import app.database.dao.TicketChallengeDailyRecordRoomDao
import app.database.dao.ChallengeDailyRecordRoomDao
import app.database.dao.ChallengeGoalRoomDao
import app.database.dao.ChallengeGoalProgressRoomDao
import app.database.dao.TicketChallengeGoalTypeRoomDao
import app.database.dao.ParticipantRoomDao
import app.database.dao.TicketChallengeRoomDao
import app.database.transactions.TransactionRunner
import app.data.entity.ChallengeDailyRecordEntity
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalProgressEntity
import app.data.entity.ChallengeParticipantEntity
import app.data.entity.ParticipantEntity
import app.di2.ServiceProviderImpl
import app.lambdas.LocalDateUtils
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import app.preferences.PreferencesStore
import challenge.Participant
import challenge.ChallengeDailyRecord
import challenge.ChallengeDailyRecords
import challenge.CommunityChallenge
import challenge.DailyRecord
import challenge.EventCommunityChallenge
import challenge.RecurringCommunityChallenge
import challenge.StarChallenge
import challenge.TicketChallenge
import challenge.mapping.eventChallengeFromEntity
import challenge.mapping.goalFromEntity
import challenge.mapping.recurringChallengeFromEntity
import challenge.mapping.toDailyRecord
import challenge.mapping.toEventChallenge
import challenge.mapping.toGoal
import challenge.mapping.toRecurringChallenge
import challenge.mapping.toTicketDailyRecord
import challenge.mapping.ticketDailyRecordFromEntity
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeResponse
import co.torravel.mivemex.b2b.challenge.data.network.ChallengesService
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import transition.ViewUtils

/**
 * Passed to findForRange as the table argument to pick recurring community challenges, while
 * getWeekLocalStarChallenge passes its own literal to the same lookup.
 */
private const val RECURRING_CHALLENGES_TABLE = "recurring_community_challenges"
/**
 * Preference key for the star count; getStarsCount returns 0 while the key is unset.
 */
private const val STARS_COUNT_KEY = "stars_count"
/**
 * Preference key for the challenge notification switch; isNotificationsEnable returns true while
 * the key is unset.
 */
private const val CHALLENGE_NOTIFICATION_ENABLED = "challenge_notification_enabled"

/**
 * All DAOs and services are public vals, so anything handed this instance, such as the helper
 * callables used below, can reach them directly.
 */
class ChallengeManagerImpl(
    val challengesService: ChallengesService,
    val preferenceStore: PreferencesStore,
    val challengeLocalDao: ChallengeRoomDao,
    val challengeHistoryDao: ChallengeGoalRoomDao,
    val dailyRecordDao: ChallengeDailyRecordRoomDao,
    val goalDao: ChallengeGoalProgressRoomDao,
    val ticketChallengeDao: TicketChallengeRoomDao,
    val challengeSyncDao: TicketChallengeGoalTypeRoomDao,
    val recordDao: ParticipantRoomDao,
    val communityChallengeDao: ChallengeParticipantRoomDao,
    val ticketLocalDao: TicketChallengeDailyRecordRoomDao,
    val ticketSyncDao: TicketChallengeGoalProgressRoomDao,
    val transactionRunner: TransactionRunner,
    val dispatcherProvider: ServiceProviderImpl
) : ChallengeRepository {

    /**
     * Returns null when the DAO has no current event challenge stored; otherwise it maps the
     * stored entity with eventChallengeFromEntity.
     */
    override suspend fun getLocalCurrentEventCommunityChallenge(): EventCommunityChallenge? {
        return withContext(dispatcherProvider.primary) {
            val current = challengeLocalDao.getCurrent()
            current?.eventChallengeFromEntity()
        }
    }

    /**
     * Builds the ticket challenge from the stored summary for endDate plus the ticket daily
     * records stored within the challenge's own date span, not within a span given by the caller.
     */
    override suspend fun getLocalLastLocalTicketChallengeForDate(endDate: LocalDate): TicketChallenge? {
        return withContext(dispatcherProvider.primary) {
            val summary = ticketChallengeDao.getSummaryForDate(endDate)
            summary?.let { model ->
                val challengeEntity = model.ticketChallenge
                val startDate = challengeEntity.beginDate
                // An open-ended challenge, one with no end date, loads records from its begin date
                // through today, although the returned challenge still carries a null endDate.
                val challengeEndDate = challengeEntity.endDate ?: LocalDate.now()
                val dailyRecordEntities =
                    ticketLocalDao.getByDateRange(startDate, challengeEndDate)
                val dailyRecordsResponse =
                    dailyRecordEntities.map {
                        it.ticketDailyRecordFromEntity()
                    }
                // Each stored goal type becomes a ChallengeGoal2 whose remoteId is the goal type
                // id widened to Long, the same form getRemoteTicketChallenges produces.
                val goalTypesResponse = model.ticketChallengeGoalTypes.map {
                    TicketChallenge.ChallengeGoal2(
                        remoteId = it.id.toLong(),
                        tickets = it.tickets,
                        frequency = it.frequency
                    )
                }

                // Null name and description become empty strings, and null target and progress
                // become 0, so callers never see nulls in these fields.
                TicketChallenge(
                    remoteId = challengeEntity.id,
                    name = challengeEntity.name ?: "",
                    beginDate = startDate,
                    endDate = challengeEntity.endDate,
                    createdAt = challengeEntity.createdAt,
                    updatedAt = challengeEntity.updatedAt,
                    joinDate = challengeEntity.joinedAt,
                    isVisible = challengeEntity.isVisible,
                    description = challengeEntity.description ?: "",
                    targetValue = challengeEntity.challengeTargetValue ?: 0,
                    totalProgress = challengeEntity.challengeProgress ?: 0,
                    landingPage = challengeEntity.challengeLandingPage,
                    challengeGoals = goalTypesResponse,
                    challengeDailyRecords = dailyRecordsResponse
                )
            }
        }
    }


    /**
     * Returns the stored recurring challenge whose range the DAO matches against beginDate and
     * endDate, or null when there is none.
     */
    override suspend fun getLocalWeekRecurringCommunityChallenge(
        beginDate: LocalDate,
        endDate: LocalDate
    ): RecurringCommunityChallenge? {
        return withContext(dispatcherProvider.primary) {
            val recurringChallenge =
                challengeLocalDao.findForRange(RECURRING_CHALLENGES_TABLE, beginDate, endDate)
            recurringChallenge?.recurringChallengeFromEntity()
        }
    }

    /**
     * The dates become the service's after and before bounds. The mapping runs inside the Rx
     * chain, and await then suspends until the single result arrives.
     */
    override suspend fun getRemoteStarChallenges(
        published: Long,
        from: LocalDate,
        to: LocalDate
    ): List<StarChallenge> {
        return withContext(dispatcherProvider.primary) {
            // The published argument is sent as the service's navigate parameter, and the dates
            // are formatted with LocalDateUtils on the way out.
            challengesService.getStarChallenges(
                patientId = published,
                afterDate = LocalDateUtils.formatDate(from),
                beforeDate = LocalDateUtils.formatDate(to)
            ).map {
                // Each message becomes one StarChallenge. Only endDate may be absent. Timestamps
                // are parsed as offset date-times and then converted to local date-times.
                it.data.map { message ->
                    StarChallenge(
                        challengeId = message.id,
                        beginDate = LocalDateUtils.parseLocalDate(message.beginDate),
                        endDate = message.endDate?.let { date -> LocalDateUtils.parseLocalDate(date) },
                        challengeGoals = message.challengeGoals.map { goal -> goal.toGoal() },
                        challengeDailyRecords = message.challengeDailyRecords.map { record -> record.toDailyRecord() },
                        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(message.createdAt)),
                        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(message.updatedAt))
                    )
                }
            }.await()
        }
    }

    /**
     * Unlike star challenges, a ticket challenge's end date is parsed unconditionally here, while
     * joinDate stays null when the server sends none.
     */
    override suspend fun getRemoteTicketChallenges(remoteId: Long): List<TicketChallenge> {
        return withContext(dispatcherProvider.primary) {
            challengesService.getTicketChallenges(
                patientId = remoteId,
            ).map {
                // Goal types and daily records are mapped the same way as in
                // getLocalLastLocalTicketChallengeForDate, so remote and local ticket challenges
                // compare field by field.
                it.data.map { message ->
                    TicketChallenge(
                        remoteId = message.id,
                        name = message.name,
                        beginDate = LocalDateUtils.parseLocalDate(message.beginDate),
                        endDate = LocalDateUtils.parseLocalDate(message.endDate),
                        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(message.createdAt)),
                        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(message.updatedAt)),
                        joinDate = message.joinedAt?.let { date -> LocalDateUtils.parseLocalDate(date) },
                        isVisible = message.isVisible,
                        description = message.description,
                        targetValue = message.challengeTargetValue,
                        totalProgress = message.challengeProgress,
                        challengeGoals = message.challengeGoalTypes.map { type ->
                            TicketChallenge.ChallengeGoal2(
                                remoteId = type.id.toLong(),
                                tickets = type.tickets,
                                frequency = type.frequency
                            )
                        },
                        challengeDailyRecords = message.challengeDailyRecords.map { record ->
                            record.toTicketDailyRecord()
                        },
                        landingPage = message.challengeLandingPage
                    )
                }
            }.await()
        }
    }

    override suspend fun getStarsCount(): Int {
        return withContext(dispatcherProvider.primary) {
            preferenceStore.getInt(STARS_COUNT_KEY, 0)
        }
    }

    /**
     * The entity lists are filled first and written afterwards in one transaction, so a partial
     * list is never stored.
     */
    override suspend fun insertChallengeDailyRecords(dailyRecords: List<ChallengeDailyRecord>) {
        val dailyRecordEntities = mutableListOf<ChallengeDailyRecordEntity>()
        val goalProgresses = mutableListOf<ChallengeGoalProgressEntity>()
        withContext(dispatcherProvider.primary) {
            // Each kept record yields one daily record row plus one progress row per goal
            // progress. For example, 2 records with 3 progresses each give 2 and 6 rows.
            dailyRecords.forEach { record ->
                // Records without a remote id or timestamps are skipped.
                if (record.remoteId == null || record.createdAt == null || record.updatedAt == null) return@forEach
                val dailyRecordEntity = ChallengeDailyRecordEntity(
                    date = record.date,
                    id = record.remoteId,
                    achievedGoal = record.goalAchieved,
                    createdAt = record.createdAt,
                    updatedAt = record.updatedAt
                )
                dailyRecordEntities.add(dailyRecordEntity)
                // Progress rows are tied to their day by recordDate and typeId, not by the
                // record's remote id, so two records with the same date share their progress rows.
                record.goalProgresses.forEach { goalProgress ->
                    goalProgresses.add(
                        ChallengeGoalProgressEntity(
                            typeId = goalProgress.type.typeCode,
                            value = goalProgress.value,
                            recordDate = dailyRecordEntity.date
                        )
                    )
                }
            }
            // With empty input, or when every record is skipped, the transaction still runs, with
            // two empty inserts.
            transactionRunner.runInTransaction {
                dailyRecordDao.insertAll(*dailyRecordEntities.toTypedArray())
                goalDao.insertAll(*goalProgresses.toTypedArray())
            }
        }
    }

    /**
     * The entity mapping runs on the caller's context; only the database writes move to the
     * primary dispatcher.
     */
    override suspend fun insertChallengeRecords(
        challengeId: Long,
        challengeRecords: List<Participant>
    ) {
        val records = mutableListOf<ParticipantEntity>()
        val challengeParticipantsRecords = mutableListOf<ChallengeParticipantEntity>()
        // Each participant yields a participant row and a join row for challengeId, so a list of n
        // participants gives n rows in each table.
        challengeRecords.forEach { challengeParticipant ->
            records.add(
                ParticipantEntity(
                    id = challengeParticipant.id,
                    name = challengeParticipant.name,
                    avatarUrl = challengeParticipant.avatarUrl,
                    gender = challengeParticipant.gender,
                    hasFallbackAvatar = challengeParticipant.hasFallbackAvatar
                )
            )
            // Progress and position are kept on the join row, so the same participant can hold a
            // different rank in each challenge.
            challengeParticipantsRecords.add(
                ChallengeParticipantEntity(
                    challengeId = challengeId,
                    participantId = challengeParticipant.id,
                    goalProgress = challengeParticipant.individualProgress,
                    position = challengeParticipant.position
                )
            )
        }
        // Participant rows are inserted before the join rows that refer to them by
        // participantId, and both go through one transaction.
        withContext(dispatcherProvider.primary) {
            transactionRunner.runInTransaction {
                recordDao.insertAll(*records.toTypedArray())
                communityChallengeDao.insertAll(*challengeParticipantsRecords.toTypedArray())
            }
        }
    }

    override suspend fun isNotificationsEnable(): Boolean {
        return withContext(dispatcherProvider.primary) {
            preferenceStore.getBoolean(CHALLENGE_NOTIFICATION_ENABLED, true)
        }
    }

    /**
     * Returns null when no star challenge is stored for the range. The daily records are loaded
     * for the begin and end given here, not for the stored challenge's own dates.
     */
    override suspend fun getWeekLocalStarChallenge(begin: LocalDate, end: LocalDate): StarChallenge? {
        return withContext(dispatcherProvider.primary) {
            // The week's stored star challenge, with its goals and the daily records stored for
            // the same days.
            challengeLocalDao.findForRange("star_challenges", begin, end)?.let { stored ->
                StarChallenge(
                    challengeId = stored.challenge.id,
                    beginDate = stored.challenge.beginDate,
                    endDate = stored.challenge.endDate,
                    challengeGoals = stored.goals.map { it.goalFromEntity() },
                    challengeDailyRecords = GetLocalChallengeDailyRecordsLambda(this@ChallengeManagerImpl, begin, end)(),
                    createdAt = stored.challenge.createdAt,
                    updatedAt = stored.challenge.updatedAt
                )
            }
        }
    }

    /** The recurring community challenges of the patient between the two dates, from the server. */
    suspend fun loadRecurringChallenges(groupId: Long, fromDate: LocalDate, toDate: LocalDate): List<RecurringCommunityChallenge> {
        // Unlike getRemoteStarChallenges, this awaits the response first and then maps its data
        // list to domain challenges.
        return withContext(dispatcherProvider.primary) {
            challengesService.getRecurringChallenge(
                patientId = groupId,
                afterDate = LocalDateUtils.formatDate(fromDate),
                beforeDate = LocalDateUtils.formatDate(toDate)
            ).await().data.map { it.toRecurringChallenge() }
        }
    }

    /** The event community challenges of the patient between the two dates, from the server. */
    suspend fun loadEvents(groupId: Long, fromDate: LocalDate, toDate: LocalDate): List<EventCommunityChallenge> {
        // Same request shape as loadRecurringChallenges, with each message mapped by
        // toEventChallenge.
        return withContext(dispatcherProvider.primary) {
            challengesService.getEventCommunityChallenges(
                patientId = groupId,
                afterDate = LocalDateUtils.formatDate(fromDate),
                beforeDate = LocalDateUtils.formatDate(toDate)
            ).await().data.map { it.toEventChallenge() }
        }
    }

    /** A community challenge of the patient as the server has it now; null for other challenge types. */
    suspend fun loadCommunityChallenge(communityId: Long, challengeId: Long): CommunityChallenge? {
        return withContext(dispatcherProvider.primary) {
            // The response type decides the mapping. Any subtype other than the recurring and
            // event kinds gives null instead of an error.
            when (val challenge = challengesService.get(communityId, challengeId).await().data) {
                is ChallengeResponse.RecurringCommunityChallenge -> challenge.toRecurringChallenge()
                is ChallengeResponse.EventCommunityChallenge -> challenge.toEventChallenge()
                else -> null
            }
        }
    }

    /** The recurring community challenge stored for the current week (Monday to Sunday), if any. */
    suspend fun getCurrentRecurringChallenge(): RecurringCommunityChallenge? =
        getLocalWeekRecurringCommunityChallenge(LocalDate.now().startOfWeek(), LocalDate.now().endOfWeek())

    /**
     * The community challenge with this id, as the server last sent it (the syncs and the join store
     * each copy they load); null when none is stored.
     */
    suspend fun getRemoteCommunityChallengeById(challengeId: Long): CommunityChallenge? =
        getCommunityChallenge(this, challengeId)

    /** The ticket challenge stored for today, if any. */
    suspend fun getLocalCurrentChallenge(): TicketChallenge? =
        getLocalLastLocalTicketChallengeForDate(LocalDate.now())

    /** The id of the ticket challenge stored for today, or -1 when there is none. */
    suspend fun getLocalActiveChallengeId(): Long =
        getLocalLastLocalTicketChallengeForDate(LocalDate.now())?.remoteId ?: -1L

    /** Whether the ticket day of date holds progress for the goal type with this code. */
    suspend fun isTicketGoalCompletedInDate(date: LocalDate, typeCode: Int): Boolean =
        isTicketGoalCompletedBetweenDates(date, date, typeCode.toLong())

    /**
     * Whether any ticket day from startDate to endDate holds progress for the goal type whose id is
     * goalTypeId (a ticket goal's remoteId is its goal type's id).
     */
    suspend fun isTicketGoalCompletedBetweenDates(startDate: LocalDate, endDate: LocalDate, goalTypeId: Long): Boolean =
        getLocalTicketChallengeDailyRecords(startDate, endDate).any { day ->
            day.goalProgresses.any { it.type.typeCode.toLong() == goalTypeId && it.value > 0 }
        }

    /**
     * Stores a single challenge entity through the DAO's vararg insert.
     */
    suspend fun insert(entity: ChallengeEntity) {
        withContext(dispatcherProvider.primary) {
            challengeLocalDao.insertAll(entity)
        }
    }

    /**
     * The vararg is copied into a new array for CleanAndInsertLambda, which is then invoked on the
     * primary dispatcher.
     */
    suspend fun cleanAndInsertEvents(vararg events: EventCommunityChallenge) {
        withContext(dispatcherProvider.primary) {
            CleanAndInsertLambda(arrayOf(*events), this@ChallengeManagerImpl)()
        }
    }

    /** Today's ticket record as stored, or a new empty one (not stored) when today has none yet. */
    suspend fun getOrCreateLocalTicketChallengeDailyForToday(): DailyRecord =
        withContext(dispatcherProvider.primary) {
            // The helper receives this instance and works through its DAOs.
            GetOrCreateLocalTicketChallengeDailyForTodayLambda(this@ChallengeManagerImpl)()
        }

    /**
     * Ticket daily records for the inclusive-or-exclusive span the helper applies;
     * isTicketGoalCompletedBetweenDates scans these records for progress above zero.
     */
    suspend fun getLocalTicketChallengeDailyRecords(startDate: LocalDate, endDate: LocalDate): List<DailyRecord> =
        withContext(dispatcherProvider.primary) {
            GetLocalTicketChallengeDailyRecordsLambda(this@ChallengeManagerImpl, startDate, endDate)()
        }

    /**
     * Delegates to the top-level insertTicketChallengeDailyRecords with this instance for DAO
     * access.
     */
    suspend fun insertTicketDailyRecords(records: List<DailyRecord>) {
        withContext(dispatcherProvider.primary) {
            insertTicketChallengeDailyRecords(records, this@ChallengeManagerImpl)
        }
    }

    /**
     * Copies the vararg into an array for CleanAndInsertAfterMergeLambda, mirroring
     * cleanAndInsertEvents.
     */
    suspend fun cleanAndInsertAfterMerge(vararg ticketChallenges: TicketChallenge) {
        withContext(dispatcherProvider.primary) {
            CleanAndInsertAfterMergeLambda(arrayOf(*ticketChallenges), this@ChallengeManagerImpl)()
        }
    }

    /**
     * Positions start at 1, so the third participant in the response gets position 3. These
     * positions are what insertChallengeRecords later stores on the join rows.
     */
    override suspend fun getParticipants(patientId: Long, challengeId: Long): List<Participant> {
        return withContext(dispatcherProvider.primary) {
            // The ranking comes in order, so a participant's position is its place in the list.
            challengesService.getParticipants(patientId, challengeId).await().data.mapIndexed { index, participant ->
                Participant(
                    id = participant.id,
                    name = participant.name,
                    avatarUrl = participant.avatarUrl,
                    individualProgress = participant.individualProgress,
                    gender = participant.gender,
                    hasFallbackAvatar = participant.hasFallbackAvatar,
                    position = index + 1
                )
            }
        }
    }

    /**
     * Runs the same helper that getWeekLocalStarChallenge uses for its daily records.
     */
    override suspend fun getLocalChallengeDailyRecords(startDate: LocalDate, endDate: LocalDate): List<ChallengeDailyRecord> {
        return withContext(dispatcherProvider.primary) {
            GetLocalChallengeDailyRecordsLambda(this@ChallengeManagerImpl, startDate, endDate)()
        }
    }

    /**
     * Requests at most limit records up to the formatted date. totalStars stays null when the
     * response carries no meta.
     */
    override suspend fun loadDailyRecordsUntilDate(patientId: Long, date: LocalDate, limit: Int): ChallengeDailyRecords {
        return withContext(dispatcherProvider.primary) {
            val response = challengesService.indexChallengeDailyRecords(patientId, LocalDateUtils.formatDate(date), limit).await()
            ChallengeDailyRecords(
                totalStars = response.meta?.challengeStarsCount,
                challengeDailyRecords = response.data.map { it.toDailyRecord() }
            )
        }
    }
}
