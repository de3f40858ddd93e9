/*
 * Refreshes one challenge's participants for a paging pipeline. Only REFRESH does work: it awaits
 * the patient id, fetches participants for challengeId, hands them to insertChallengeRecords and
 * stamps the time that initialize checks. Appends and prepends end at once.
 */
package app.challenge.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.challenge.manager.ChallengeRepository
import app.data.entity.ChallengeParticipantWithParticipant
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import errors.mapping.ErrorPredicates
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.AppLogger

@OptIn(ExperimentalPagingApi::class)
public class ChallengeParticipantsMediator(
    private val repository: ChallengeRepository,
    private val dispatchers: ServiceProvider,
    private val sessionProvider: PatientDataSource,
) : RemoteMediator<Int, ChallengeParticipantWithParticipant>() {

    /**
     * Null until a refresh succeeds, so a new instance always launches its first refresh; failures
     * leave it as is.
     */
    private var lastRefreshTime: LocalDateTime? = null
    /**
     * Must be set before a refresh; while null, checkNotNull throws and the catch returns it as
     * MediatorResult.Error.
     */
    var challengeId: Long? = null

    // A refresh done within the last 15 minutes is still considered fresh.
    override suspend fun initialize(): InitializeAction =
        if (lastRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15)) == true) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChallengeParticipantWithParticipant>,
    ): MediatorResult =
        if (loadType == LoadType.REFRESH) {
            withContext(dispatchers.primary) {
                try {
                    // Suspends until the patient source yields an id.
                    val patientId = sessionProvider.observePatientChanges().await()

                    val challengeParticipants = repository.getParticipants(
                        patientId,
                        checkNotNull(challengeId) { "challenge id must be initialized first" },
                    )
                    repository.insertChallengeRecords(
                        checkNotNull(challengeId) { "challenge id must be initialized first" },
                        challengeParticipants,
                    )

                    lastRefreshTime = LocalDateTime.now()
                    // The whole list comes in one call, so success also ends pagination.
                    MediatorResult.Success(endOfPaginationReached = true)
                } catch (e: Exception) {
                    // Network errors skip logging; any other exception is logged, and both become
                    // Error.
                    if (!ErrorPredicates.isNetworkError(e)) AppLogger.getInstance().logException(e)
                    MediatorResult.Error(e)
                }
            }
        } else {
            MediatorResult.Success(endOfPaginationReached = true)
        }
}
