/*
 * Runs a full challenge sync on dispatchers.primary when the sync check allows it. Ticket
 * challenges are fetched first, then daily records are synced, then the three challenge kinds sync
 * concurrently, and the ticket daily-record sync runs last.
 */
package challenge.usecase

import app.di2.ServiceProviderImpl
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SyncChallengesUseCase @Inject constructor(
    private val dailyRecordsUseCase: SyncChallengeDailyRecordsUseCase,
    private val dispatchers: ServiceProviderImpl,
    private val challengeFetcher: SyncStarChallengesUseCase,
    private val participantFetcher: SyncRecurringCommunityChallengesUseCase,
    private val groupFetcher: SyncEventCommunityChallengesUseCase,
    private val connectivity: CanSyncChallengesUseCase,
    private val cacheSync: FetchTicketChallengesUseCase,
    private val postSync: SyncTicketChallengeDailyRecordsUseCase
) {

    suspend operator fun invoke() = withContext(dispatchers.primary) {
        val canSync = connectivity.canSyncChallenges()
        // If syncing is not allowed, the call returns Unit at once and no step runs.
        if (!canSync) return@withContext

        cacheSync.fetchTicketChallenges()

        dailyRecordsUseCase()

        fetchChallenges()

        postSync()
    }

    // Runs the three challenge syncs in parallel and waits for all of them
    private suspend fun fetchChallenges() = withContext(dispatchers.primary) {
        // The async children belong to this withContext scope, so a failure in one cancels its
        // siblings and is rethrown here; the list of results is discarded.
        listOf(
            async {
                challengeFetcher()
            },
            async {
                participantFetcher()
            },
            async {
                groupFetcher()
            }
        ).awaitAll()
    }
}
