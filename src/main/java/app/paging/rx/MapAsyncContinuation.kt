/*
 * Lets a transform that returns a Single be awaited from a coroutine; errors are rethrown as
 * exceptions.
 */
package app.paging.rx

import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Single

class MapAsyncContinuation<T : Any, R : Any>(
    private val transform: (T) -> Single<R?>
) {
    suspend operator fun invoke(value: T) = transform(value).await()
}
