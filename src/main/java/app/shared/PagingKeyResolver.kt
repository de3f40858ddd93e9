/*
 * Gives paging sources an Int refresh key taken from the page nearest the anchor position.
 */
package app.shared

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource

abstract class PagingKeyResolver<Value : Any> : RxPagingSource<Int, Value>() {
    final override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // For example, prevKey 3 yields 4, and a page with no prevKey but nextKey 2 yields 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
