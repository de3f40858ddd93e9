/*
 * Converts ticket challenges into rows for challenges, goal types, daily records and goal
 * progresses, then replaces the stored ticket challenge data with those rows. The outer invoke
 * builds all four lists before any write. For each challenge it reads the stored summary so that
 * stored progress higher than the incoming value is kept. The nested class then runs inside
 * runInTransaction and performs the delete followed by the four inserts, in the order that its own
 * comment gives.
 */
package app.challenge.manager

import app.data.entity.TicketChallengeDailyRecordEntity
import app.data.entity.TicketChallengeEntity
import app.data.entity.TicketChallengeGoalProgressEntity
import app.data.entity.TicketChallengeGoalTypeEntity
import challenge.TicketChallenge
import challenge.mapping.toTicketChallengeEntity
import java.time.LocalDateTime

/**
 * Reads from the manager's DAOs and writes through them, and uses the manager's transaction runner
 * for the writes.
 */
internal class CleanAndInsertAfterMergeLambda(
    private val ticketChallenges: Array<TicketChallenge>,
    private val manager:ChallengeManagerImpl
) {
    suspend operator fun invoke() {
        val challenges = mutableListOf<TicketChallengeEntity>()
        // Despite their names, records collects goal-type rows, challengeEntities collects
        // daily-record rows and participantEntities collects goal-progress rows.
        val records = mutableListOf<TicketChallengeGoalTypeEntity>()
        val challengeEntities = mutableListOf<TicketChallengeDailyRecordEntity>()
        val participantEntities = mutableListOf<TicketChallengeGoalProgressEntity>()

        ticketChallenges.forEach { ticketChallenge ->
            val challengeEntity = ticketChallenge.toTicketChallengeEntity()

            // Stored progress is read here, before deleteAll() runs in the transaction. Moving this
            // read after deleteAll() would lose progress that is ahead of the incoming data.
            val existing = manager.ticketChallengeDao.getSummaryById(challengeEntity.id)

            // Here updatedProgress is the stored value and originalProgress is the incoming one.
            // For example, stored 7 and incoming 5 keeps 7, while stored 3 and incoming 5 keeps 5.
            val updatedProgress = existing?.challengeProgress
            val originalProgress = challengeEntity.challengeProgress


            // Keep the stored progress when it is ahead of the incoming one
            val updatedEntity = if (
                existing != null &&
                updatedProgress != null &&
                originalProgress != null &&
                updatedProgress > originalProgress
            ) {
                challengeEntity.copy(challengeProgress = updatedProgress)
            } else {
                // This branch also covers a challenge with no stored row, and a null progress on
                // either side, so the incoming value is used in those cases.
                challengeEntity
            }

            challenges.add(updatedEntity)
            records.addAll(
                ticketChallenge.challengeGoals.map {
                    // One row per goal type, tied to its challenge by challengeId.
                    TicketChallengeGoalTypeEntity(
                        id = it.remoteId.toInt(),
                        tickets = it.tickets,
                        frequency = it.frequency,
                        challengeId = ticketChallenge.remoteId,
                    )
                }
            )
            // Rows for one challenge are gathered here and then appended to the shared lists after
            // its records are processed.
            val dailyRecords = mutableListOf<TicketChallengeDailyRecordEntity>()
            val progresses = mutableListOf<TicketChallengeGoalProgressEntity>()

            // Missing timestamps fall back to separate now() calls, so createdAt and updatedAt may
            // differ slightly.
            ticketChallenge.challengeDailyRecords.forEach { dailyRecord ->
                val entity = TicketChallengeDailyRecordEntity(
                    dailyRecord.date,
                    dailyRecord.remoteId,
                    dailyRecord.achievedGoal,
                    dailyRecord.createdAt
                        ?: LocalDateTime.now(),  // Convert null to a default value
                    dailyRecord.updatedAt ?: LocalDateTime.now()

                )


                dailyRecords.add(entity)
                // Each progress row receives its daily record's date rather than an id, so the
                // date is what ties the two together.
                progresses.addAll(
                    dailyRecord.goalProgresses.map { participant ->
                        TicketChallengeGoalProgressEntity(
                            participant.type.id,
                            participant.value,
                            participant.isSync,
                            entity.date
                        )
                    }
                )
            }

            challengeEntities.addAll(dailyRecords)
            participantEntities.addAll(progresses)
        }

        // Only the delete and the inserts run inside the transaction; the getSummaryById reads
        // above have already finished.
        manager.transactionRunner.runInTransaction {
            CleanAndInsertAfterMergeInnerLambda(
                manager,
                challenges ,
                records,
                challengeEntities,
                participantEntities
            )()
        }
    }

    /**
     * Holds the four fully built lists and writes them. Each list is spread into the vararg
     * insertAll of its DAO.
     */
    class CleanAndInsertAfterMergeInnerLambda(
        private val manager: ChallengeManagerImpl,
        private val challenges: List<TicketChallengeEntity>,
        private val records:  List<TicketChallengeGoalTypeEntity>,
        private val challengeEntities: List<TicketChallengeDailyRecordEntity>,
        private val participantEntities: List<TicketChallengeGoalProgressEntity>
    ) {
        suspend operator fun invoke() {
            // deleteAll() comes first so it cannot clear the inserted rows. Challenges are inserted
            // before their goal types, and daily records before their progresses.
            manager.ticketChallengeDao.deleteAll()
            manager.ticketChallengeDao.insertAll(*challenges.toTypedArray())
            manager.challengeSyncDao.insertAll(*records.toTypedArray())
            manager.ticketLocalDao.insertAll(*challengeEntities.toTypedArray())
            manager.ticketSyncDao.insertAll(*participantEntities.toTypedArray())
        }
    }
}
