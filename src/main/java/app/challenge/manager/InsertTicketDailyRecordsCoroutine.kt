/*
 * Converts legacy daily records into ticket challenge record and goal-progress entities, then
 * writes both lists through the transaction runner.
 */
package app.challenge.manager

import challenge.DailyRecord
import app.data.entity.TicketChallengeDailyRecordEntity
import app.data.entity.TicketChallengeGoalProgressEntity
import java.time.LocalDateTime

suspend fun insertTicketChallengeDailyRecords(
    legacyRecords: List<DailyRecord>,
    owner: ChallengeManagerImpl,
) {
    val records = arrayListOf<TicketChallengeDailyRecordEntity>()
    val progresses = arrayListOf<TicketChallengeGoalProgressEntity>()
    // Each legacy record becomes one entity; a missing created or updated time falls back to the
    // current time, read separately for each field.
    legacyRecords.forEach { legacy ->
        val record = TicketChallengeDailyRecordEntity(
            date = legacy.date,
            remoteId = legacy.remoteId,
            achievedGoal = legacy.achievedGoal,
            createdAt = legacy.createdAt ?: LocalDateTime.now(),
            updatedAt = legacy.updatedAt ?: LocalDateTime.now(),
        )
        records.add(record)
        // Each progress is tied to its parent by the record's date and its type id, so a record
        // with three progresses yields three progress rows.
        legacy.goalProgresses.forEach { progress ->
            progresses.add(
                TicketChallengeGoalProgressEntity(
                    typeId = progress.type.id,
                    recordDate = record.date,
                    value = progress.value,
                    isSync = progress.isSync,
                )
            )
        }
    }
    // Both inserts run inside one runInTransaction call, so records and their progresses are
    // written together.
    owner.transactionRunner.runInTransaction {
        owner.ticketLocalDao.insertAll(*records.toTypedArray())
        owner.ticketSyncDao.insertAll(*progresses.toTypedArray())
    }
}
