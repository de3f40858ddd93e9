/*
 * Deletes one log by id, then enqueues a log sync and, conditionally, a challenge sync.
 */
package physicalactivity.usecase

internal suspend fun DeletePhysicalActivityLogUseCase.deletePhysicalActivityLogAndSync(id: Long) {
    logRepository.deletePhysicalActivityLog(id)
    store.syncPhysicalActivityLogs().enqueue()
    syncChallengeDailyRecords()
}
