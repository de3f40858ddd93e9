/*
 * Lets a separator function that returns a Maybe be called from a coroutine; an empty Maybe gives
 * null.
 */
package app.paging.rx

import kotlinx.coroutines.rx3.awaitSingleOrNull
import io.reactivex.rxjava3.core.Maybe
class InsertSeparatorsAsyncContinuation<T>(
    private val transform: (T?, T?) -> Maybe<T?>
) {
    suspend operator fun invoke(value1: T?, value2: T?) = transform(value1, value2).awaitSingleOrNull()
}
