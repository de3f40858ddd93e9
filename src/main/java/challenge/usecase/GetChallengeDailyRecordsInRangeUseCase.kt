/*
 * Builds one ChallengeDailyRecord per date in a range by merging three sources: stored challenge
 * records, steps per day from StepsForEveryDayUseCase, and active minutes summed from activity
 * logs. The three are fetched concurrently on dispatchers.primary and merged on
 * dispatchers.secondary. Fresh steps and minutes are first combined into per-date records. Each is
 * then reconciled with the stored record for the same date, keeping the larger step count and the
 * fresh active minutes, and is marked unsynced. Remote id and timestamps carry over only from a
 * candidate whose values match the merged ones exactly.
 */
package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.fitness.history.StepsForEveryDayUseCase
import app.lambdas.LocalDateUtils
import challenge.ChallengeDailyRecord
import challenge.ChallengeGoalProgress
import challenge.GoalType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository
import java.time.LocalDate

class GetChallengeDailyRecordsInRangeUseCase(
    private val repository: ChallengeRepository,
    private val remoteSource: StepsForEveryDayUseCase,
    private val recordsQuery: ActivityLogRepository,
    private val dispatchers: ServiceProvider,
) {

    suspend operator fun invoke(
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<ChallengeDailyRecord> {
        // awaitAll returns the results as one list in the order the deferreds were listed, so the
        // destructuring order here must match the listOf order below.
        val (localRecords, stepsPerDay, activeMinutesPerDay) = withContext(dispatchers.primary) {
            val localJob = async {
                repository.getLocalChallengeDailyRecords(startDate, endDate)
            }
            val stepsDeferred = async {
                remoteSource.calculateStepsRange(startDate, endDate)
            }
            val logsDeferred = async {
                getActiveMinutesPerDay(startDate, endDate)
            }

            listOf(
                localJob,
                stepsDeferred,
                logsDeferred
            ).awaitAll()
        }

        return withContext(dispatchers.secondary) {
            // The combined await loses the element types, so these casts restore them before the
            // maps are used.
            stepsPerDay as Map<LocalDate, Int>
            localRecords as List<ChallengeDailyRecord>
            activeMinutesPerDay as Map<LocalDate, Int>

            // If the store holds two records for a date, associateBy keeps the last one.
            val localRecordsMap = localRecords.associateBy { it.date }

            // Build daily records from the steps per day, active minutes start at zero
            val updatedRecordsMap = stepsPerDay.mapValues { (date, steps) ->
                listOf(
                    ChallengeGoalProgress(
                        GoalType.Steps,
                        steps
                    ),
                    ChallengeGoalProgress(GoalType.ActiveMinutes, 0)
                ).let {
                    ChallengeDailyRecord(
                        date = date,
                        goalProgresses = it
                    )
                }

            }.toMutableMap()

            // Merges minutes into the step-based records; a date with logged minutes but no step
            // entry gets a record with 0 steps.
            activeMinutesPerDay.forEach { (date, activeMinutes) ->
                val localGoals = updatedRecordsMap[date]
                val newDailyRecord =
                    if (localGoals != null) {
                        // For example, a date with 4000 fresh steps and 30 logged minutes becomes
                        // Steps 4000, ActiveMinutes 30.
                        val stepsGoal = localGoals.findGoalValue(GoalType.Steps) ?: 0
                        val newGoalProgresses =
                            listOf(
                                ChallengeGoalProgress(GoalType.Steps, stepsGoal),
                                ChallengeGoalProgress(GoalType.ActiveMinutes, activeMinutes)
                            )
                        localGoals.copy(
                            goalProgresses = newGoalProgresses,
                            isSynced = false
                        )
                    } else
                        ChallengeDailyRecord(
                            date = date,
                            goalProgresses =
                            listOf(
                                ChallengeGoalProgress(GoalType.Steps, 0),
                                ChallengeGoalProgress(GoalType.ActiveMinutes, activeMinutes)
                            )
                        )
                updatedRecordsMap[date] = newDailyRecord
            }

            // Takes an immutable snapshot of the fresh data so the reconciliation below reads a
            // fixed map.
            val lightstepsChallengeCopyToUpdate = updatedRecordsMap.toMap()
            // mutableSetOf keeps insertion order, so the result lists fresh dates first, then
            // dates found only in storage.
            val allDates: MutableSet<LocalDate> = mutableSetOf<LocalDate>()
            allDates.addAll(lightstepsChallengeCopyToUpdate.keys)
            allDates.addAll(localRecordsMap.keys)
            val updatedLocalRecords = allDates.associateWith { date ->
                val lightStepsLogs = lightstepsChallengeCopyToUpdate[date]
                val appLocalCommunityChallengeLogs = localRecordsMap[date]
                val dailyHits = listOfNotNull(lightStepsLogs, appLocalCommunityChallengeLogs)

                // dailyHits is never empty, because every date came from at least one of the two
                // maps, so maxOf cannot throw here.
                val maxSteps = dailyHits.maxOf {
                    it.findGoalValue(GoalType.Steps) ?: 0
                }

                // Stored active minutes are ignored, so a date present only in storage ends up
                // with 0 active minutes.
                val activeMins = lightstepsChallengeCopyToUpdate[date]
                    ?.findGoalValue(GoalType.ActiveMinutes) ?: 0

                // Example: with fresh data of 4000 steps and 30 minutes, and a stored record of
                // 5000 steps and 20 minutes, the merged record is 5000 steps and 30 minutes. No
                // candidate matches both values, so remoteId, createdAt and updatedAt are left
                // null.
                val lightStepsCommunityRemoteId = dailyHits.firstOrNull {
                    it.remoteId != null && it.goalProgresses
                        .any { goal ->
                            goal.type == GoalType.ActiveMinutes && goal.value == activeMins
                        } &&
                            it.goalProgresses.any { goal ->
                                goal.type == GoalType.Steps && goal.value == maxSteps
                            }
                }
                // Every merged record is marked unsynced, even when its values equal the stored
                // ones.
                ChallengeDailyRecord(
                    date = date,
                    goalProgresses = listOf(
                        ChallengeGoalProgress(GoalType.Steps, maxSteps),
                        ChallengeGoalProgress(
                            GoalType.ActiveMinutes, activeMins
                        )
                    ),
                    isSynced = false,
                    remoteId = lightStepsCommunityRemoteId?.remoteId,
                    createdAt = lightStepsCommunityRemoteId?.createdAt,
                    updatedAt = lightStepsCommunityRemoteId?.updatedAt,
                )
            }
            updatedLocalRecords.values.toList()
        }
    }

    // Sums the minutes of the non-deleted activity logs per day
    private suspend fun getActiveMinutesPerDay(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Map<LocalDate, Int> =
        recordsQuery.getPhysicalActivityLogsInRange(startDate.atStartOfDay(), LocalDateUtils.endOfDay(endDate))
            .filter { !it.isDeleted }
            .groupBy({ it.date.toLocalDate() }, { it.durationInMinutes })
            .mapValues { it.value.sum() }
}
