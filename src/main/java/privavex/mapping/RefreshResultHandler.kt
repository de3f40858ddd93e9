/*
 * Turns a ChatPagingSource fetch result into a MediatorResult. It reports end of pagination when
 * the fetched list is empty, records a refresh time on forced refreshes, and then notifies the
 * source's listeners.
 */
package privavex.mapping

import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class RefreshResultHandler(
    private val forceRefresh: Boolean,
    private val pagingSource: ChatPagingSource
) : Function<Any, RemoteMediator.MediatorResult> {

    override fun apply(t: Any): RemoteMediator.MediatorResult {
        // A result that is not a List throws here. Inside the map in fetchPage, that throw becomes
        // MediatorResult.Error.
        t as List<Any>
        // For example, an empty list gives endOfPaginationReached = true, and three items give
        // false.
        return RemoteMediator.MediatorResult.Success(
            endOfPaginationReached = t.isEmpty()
        ).also {
            // Only forced refreshes write a timestamp. initialRefreshDone chooses between
            // lastRefreshTime and lastSkipRefreshTime, which are the fields initializeSingle
            // compares against its 15-minute window.
            if (forceRefresh) {
                if (pagingSource.initialRefreshDone) {
                    pagingSource.lastRefreshTime = LocalDateTime.now()
                } else {
                    pagingSource.lastSkipRefreshTime = LocalDateTime.now()
                }
            }
            // Listeners run after every successful fetch, appends included, and only after any
            // timestamp has been stored.
            pagingSource.refreshListeners.forEach { it() }
        }
    }
}
