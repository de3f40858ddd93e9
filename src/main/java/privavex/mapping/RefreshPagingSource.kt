/*
 * Acts as a Paging remote mediator for patient conversations that fetches only on refresh. A
 * refresh calls patientConversations, sets initialRefreshDone and notifies the listeners, then
 * reports end of pagination, and every other load type ends at once. initializeSingle uses the
 * flag so that only initializations before the first successful refresh launch one.
 */
package privavex.mapping

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import app.conversation2.ConversationRepository
import conversation.PatientConversationWithProfessional
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class RefreshPagingSource(
    val conversationManager: ConversationRepository
) : RxRemoteMediator<LocalDateTime, PatientConversationWithProfessional>() {
    /**
     * Called after each successful refresh, on the thread that delivers the repository's result.
     */
    val refreshListeners = arrayListOf<() -> Unit>()
    /**
     * Set only after a refresh succeeds, so a failed refresh leaves the next initialization
     * launching again.
     */
    var initialRefreshDone: Boolean = false

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<LocalDateTime, PatientConversationWithProfessional>
    ): Single<MediatorResult> {
        return when (loadType) {
            LoadType.REFRESH -> {
                (conversationManager.patientConversations() as Single<*>)
                    .map<MediatorResult> {
                        // The flag is set before the listeners run, so a listener that checks it
                        // already sees true.
                        initialRefreshDone = true
                        refreshListeners.forEach { it() }
                        // The result of patientConversations is ignored. Reporting end of
                        // pagination means no append or prepend ever reaches the mediator after a
                        // refresh.
                        MediatorResult.Success(true)
                    }
                    .onErrorReturn { error: Throwable -> MediatorResult.Error(error) }
            }
            else -> {
                // Prepend and append return success without calling the repository.
                Single.just(MediatorResult.Success(true))
            }
        }
    }

    override fun initializeSingle(): Single<InitializeAction> {
        // The decision depends only on the flag, with no time window, unlike ChatPagingSource.
        return if (initialRefreshDone) {
            Single.just(InitializeAction.SKIP_INITIAL_REFRESH)
        } else {
            Single.just(InitializeAction.LAUNCH_INITIAL_REFRESH)
        }
    }

}
