package app.paging.rx

import kotlinx.coroutines.rx3.awaitSingleOrNull
import xh.h

class InsertSeparatorsAsyncContinuation<T>(
    private val transform: (T?, T?) -> h<T?>
) {
    /**
     * Each call runs transform once with both arguments as given. Either argument may be null, and
     * so may the result.
     */
    suspend operator fun invoke(value1: T?, value2: T?) = transform(value1, value2).awaitSingleOrNull()
}
