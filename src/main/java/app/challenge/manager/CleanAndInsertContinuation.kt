/*
 * Builds challenge rows, goal rows, daily records and goal-progress rows from star challenges,
 * appending each to a caller-supplied list. It then deletes the "star_challenges" type and inserts
 * all four lists in one transaction. Entries already in the lists are written along with the new
 * ones.
 */
package app.challenge.manager

import app.data.entity.ChallengeDailyRecordEntity
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeGoalProgressEntity
import app.data.entity.ChallengeOwnerType
import challenge.StarChallenge
import challenge.mapping.goalToEntity

suspend fun ChallengeManagerImpl.cleanAndInsert(
        starChallenges: Array<StarChallenge>,
        challenges: MutableList<ChallengeEntity>,
        challengeHistory: MutableList<ChallengeGoalEntity>,
        dailyRecords: MutableList<ChallengeDailyRecordEntity>,
        dailyRecordGoals: MutableList<ChallengeGoalProgressEntity>
) {
    starChallenges.forEach { starChallenge ->
        val id = starChallenge.challengeId

        val beginDateProp = starChallenge.beginDate
        val endDateProp = starChallenge.endDate
        val createdAtProp = starChallenge.createdAt
        val updatedAtProp = starChallenge.updatedAt

        // The five positional nulls fill the parameters between endDate and createdAt, so their
        // count and order must match the constructor.
        val challenge = ChallengeEntity(
                id = id,
                type = "star_challenges",
                beginDate = beginDateProp,
                endDate = endDateProp,
                null,
                null,
                null,
                null,
                null,
                createdAt = createdAtProp,
                updatedAt = updatedAtProp
        )
        challenges.add(challenge)
        // Every goal of a star challenge is stored as INDIVIDUAL under the challenge id, and no
        // COMMUNITY row is made.
        starChallenge.challengeGoals.forEach { challengeGoal ->
            challengeHistory.add(challengeGoal.goalToEntity(challenge.id, ChallengeOwnerType.INDIVIDUAL))
        }
        // A record missing remoteId, createdAt or updatedAt is dropped together with its goal
        // progress. That filter is what keeps the !! assertions below from throwing.
        starChallenge.challengeDailyRecords
                .filter { it.remoteId != null && it.createdAt != null && it.updatedAt != null }
                .forEach { dailyRecord ->
                    val dailyRecordRemote = ChallengeDailyRecordEntity(
                            date = dailyRecord.date,
                            id = dailyRecord.remoteId!!,
                            achievedGoal = dailyRecord.goalAchieved,
                            createdAt = dailyRecord.createdAt!!,
                            updatedAt = dailyRecord.updatedAt!!
                    )
                    dailyRecords.add(dailyRecordRemote)
                    // Progress rows point to their record only through recordDate, with no record
                    // or challenge id.
                    dailyRecord.goalProgresses.forEach {
                        dailyRecordGoals.add(
                                ChallengeGoalProgressEntity(
                                        typeId = it.type.id,
                                        value = it.value,
                                        recordDate = dailyRecordRemote.date
                                )
                        )
                    }
                }
    }
    // All four inserts follow the delete inside one transaction, so freshly built star rows are
    // not swept by the type cleanup.
    transactionRunner.runInTransaction {
        challengeLocalDao.deleteByType("star_challenges")
        challengeLocalDao.insertAll(*challenges.toTypedArray())
        challengeHistoryDao.insertAll(*challengeHistory.toTypedArray())
        dailyRecordDao.insertAll(*dailyRecords.toTypedArray())
        goalDao.insertAll(*dailyRecordGoals.toTypedArray())
    }
}
