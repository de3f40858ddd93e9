/*
 * Pushes a patient's not-yet-synced weekday goal progress to the challenge store and reacts to
 * star and completion changes. sync first refreshes local records through
 * fetchChallengeDailyRecords. It then builds a date-keyed map of pending progress from
 * recordsFetcher and stops early if that map is empty. With pending data, it compares a local week
 * star snapshot against the one from syncer, may track a ticket star and may send goal
 * notifications. Finally it hands the map to the repository and passes any star total returned to
 * setStarsCount. Each repository call casts to ChallengeManagerImpl and runs on that object's
 * primary dispatcher.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.ChallengeRepository
import app.challenge.manager.setStarsCount
import app.challenge.manager.syncChallenges
import app.di2.ServiceProvider
import app.lambdas.LocalDateUtils
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import app.notification.GetMivemexCarePatientUseCase
import challenge.ChallengeDailyRecord
import challenge.GoalType
import challenge.StarChallenge
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * The casts to ChallengeManagerImpl in the methods below throw ClassCastException if repository is
 * any other ChallengeRepository.
 */
class SyncChallengeDailyRecordsUseCase internal constructor(
    private val repository: ChallengeRepository,
    private val recordsFetcher: GetChallengeDailyRecordsInRangeUseCase,
    private val dispatchers: ChallengeDispatcherHolder,
    private val starChecker: StarChecker,
    private val ticketRepository: GetDailyGoalsReachedByDateUseCase,
    private val notifications: NotifyChallengeGoalReachedUseCase,
    private val tracker: TrackTicketChallengeDailyRecordUseCase,
    private val dispatcherProvider: ServiceProvider,
    private val settings: GetMivemexCarePatientUseCase,
    private val syncer: GetStarChallengeUseCase,
    private val scope: CoroutineScope,
    private val gate: CanSyncTicketChallengeUseCase
) {

    suspend operator fun invoke() = syncChallenges()

    /** Syncs the daily records of the signed-in patient, whose id the challenge endpoints take. */
    suspend fun syncChallenges() {
        sync(settings().recordId)
    }

    suspend fun sync(challengeId: Long) {
        // This runs first so server records are stored locally before pending ones are read and
        // compared.
        fetchChallengeDailyRecords(challengeId)

        val internalChallengeRepository = repository as ChallengeManagerImpl
        // minusDays(6) plus today gives a seven-day inclusive window, so on day 10 the range is
        // days 4 through 10.
        val startDate = LocalDate.now().minusDays(6)
        val endDate = LocalDate.now()

        val remoteRecords: List<ChallengeDailyRecord> = recordsFetcher.invoke(startDate, endDate)

        // Only records not yet sent, skipping weekends; step goals without progress are left out
        val mapped = remoteRecords
            .asSequence()
            .filter { it.remoteId == null }
            .filterNot { LocalDateUtils.isWeekend(it.date) }
            .flatMap { record ->
                record
                    .goalProgresses
                    .filterNot { progress ->
                        progress.type == GoalType.Steps && progress.value <= 0
                    }
                    .map { progress -> record.date to progress }
                    .asSequence()
            }
            .groupBy(
                keySelector = {
                    it.first
                },
                valueTransform = {
                    it.second
                }
            )

        // When nothing is pending, this returns before any star comparison, notification or
        // upload, though the fetch above has already run.
        if (mapped.isEmpty()) {
            return
        }

        val today = LocalDate.now()
        val startOfWeek = today.startOfWeek()
        val endOfWeek = today.endOfWeek()

        // localStars is read before syncChallenges stores the pending records below, so it
        // reflects the week from startOfWeek to endOfWeek before this upload.
        val localStars =
            withContext(internalChallengeRepository.dispatcherProvider.getPrimary()) {
                internalChallengeRepository.getWeekLocalStarChallenge(
                    startOfWeek,
                    endOfWeek
                )
            }

        val remoteStars =
            withContext(syncer.dispatcher.getPrimary()) {
                syncer(
                    date = today
                )
            }

        // If either snapshot is null, ticket tracking and notifications are skipped, but the
        // pending records are still synced below.
        if (localStars != null && remoteStars != null) {
            if (gate.canSyncTicketChallenge()) {
                verifyAndTrackTicketChallengeStar(
                    ticketChallenge = localStars,
                    previousTicketChallenge = remoteStars
                )
            }

            checkAndNotify(
                date = today,
                todayRecords = localStars,
                yesterdayRecords = remoteStars
            )
        }

        val stars =
            withContext(internalChallengeRepository.dispatcherProvider.getPrimary()) {
                internalChallengeRepository.syncChallenges(
                    challengeId = challengeId,
                    dailyRecordsByDate = mapped
                )
            }

        // A null result means trackStars is not called.
        stars?.let { stars ->
            trackStars(stars)
        }
    }

    suspend fun checkAndNotify(
        date: LocalDate,
        todayRecords: StarChallenge,
        yesterdayRecords: StarChallenge
    ) {
        val earnedStarToday =
            starChecker.isStarred(todayRecords)

        val completedToday =
            withContext(dispatchers.dispatchers.getPrimary()) {
                // isCompletedOn gets the same date for both snapshots, so the two completion
                // results differ only through the snapshots themselves.
                todayRecords.isCompletedOn(date)
            }

        val earnedStarYesterday =
            starChecker.isStarred(yesterdayRecords)

        val completedYesterday =
            withContext(dispatchers.dispatchers.getPrimary()) {
                yesterdayRecords.isCompletedOn(date)
            }

        val didNotEarnStarYesterday =
            earnedStarYesterday == earnedStarToday

        val challengeAliveNow =
            completedYesterday == completedToday

        // Returns when both the star pair and the completion pair match, and a change in either
        // direction gets past it. Example: starred true versus false, with completion true on
        // both, sends weeklyGoal true and dailyGoal false. A star present only in yesterdayRecords
        // sends both flags false.
        if (didNotEarnStarYesterday && challengeAliveNow) {
            return
        }

        // True only when the localStars snapshot is starred and the remoteStars one is not;
        // completedNow follows the same rule for completion.
        val earnedTodayStar =
            earnedStarToday && !earnedStarYesterday
        val completedNow =
            completedToday && !completedYesterday
        withContext(dispatcherProvider.getPrimary()) {
            notifications(
                weeklyGoal = earnedTodayStar,
                dailyGoal = completedNow
            )
        }
    }

    suspend fun fetchChallengeDailyRecords(challengeId: Long) {
        val today: LocalDate = LocalDate.now()
        val internalRepository = repository as ChallengeManagerImpl

        val records =
            withContext(internalRepository.dispatcherProvider.getPrimary()) {
                internalRepository.loadDailyRecordsUntilDate(
                    challengeId,
                    today,
                    7
                )
            }

        val stars = records.totalStars
        val serverRecords = records.challengeDailyRecords
        if (stars != null) {
            withContext(dispatcherProvider.getPrimary()) {
                // Both async blocks are children of the withContext scope, so insertion and star
                // tracking run concurrently. withContext returns only after awaitAll has both
                // results, and a failure in either propagates out of this call.
                listOf(
                    async {
                        internalRepository.insertChallengeDailyRecords(serverRecords)
                    },
                    async {
                        trackStars(stars)
                    }
                ).awaitAll()
            }
        } else {
            // Without a star total only the insert runs, and it runs on the caller's context
            // rather than through withContext.
            internalRepository.insertChallengeDailyRecords(serverRecords)
        }
    }

    suspend fun trackStars(
        stars: Int
    ) {
        val internalRepository = repository as ChallengeManagerImpl

        withContext(internalRepository.dispatcherProvider.getPrimary()) {
            setStarsCount(
                owner = internalRepository,
                starsCount = stars
            )
        }
    }

    suspend fun verifyAndTrackTicketChallengeStar(
        ticketChallenge: StarChallenge,
        previousTicketChallenge: StarChallenge
    ) {
        // The two lists are loaded one after the other, one per snapshot.
        val starred =
            withContext(ticketRepository.dispatcherProvider.getPrimary()) {
                ticketRepository.loadTicketRecords(ticketChallenge)
            }

        val previousStarred =
            withContext(ticketRepository.dispatcherProvider.getPrimary()) {
                ticketRepository.loadTicketRecords(previousTicketChallenge)
            }

        // Tracking happens only when the two lists differ in size. For example, 2 and 3 entries
        // record one Stars event, while equal sizes return here.
        if (previousStarred.size == starred.size || previousStarred == starred) {
            return
        }

        withContext(dispatcherProvider.getPrimary()) {
            tracker.trackTicketRecord(
                goalType = GoalType.Stars
            )
        }
    }

}
