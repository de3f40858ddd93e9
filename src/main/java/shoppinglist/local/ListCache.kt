package shoppinglist.local

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.model2.ListEntry
import co.torravel.mivemex.shoppinglist.ShoppingListDao
import shoppinglist.ShoppingListRepository

/**
 * The patient's shopping lists as stored here (deleted ones left out), newest first, in pages for
 * the lists screen. The refresher makes the screen read them again after a change.
 */
class ListCache(private val repository: ShoppingListRepository) {

    private var current: ListPagingSource? = null

    val refresher = Refresher()

    fun newSource(): PagingSource<Int, ListEntry> = ListPagingSource(repository).also { current = it }

    inner class Refresher {
        fun refresh() {
            current?.invalidate()
        }
    }

    class ListPagingSource(private val repository: ShoppingListRepository) : PagingSource<Int, ListEntry>() {
        override fun getRefreshKey(state: PagingState<Int, ListEntry>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListEntry> {
            val offset = params.key ?: 0
            val lists = repository.database.shoppingListDao.queryBuilder()
                .where(ShoppingListDao.Properties.IsDeleted.eq(false))
                .orderDesc(ShoppingListDao.Properties.CreatedAt)
                .offset(offset).limit(params.loadSize)
                .list()
            return LoadResult.Page(lists, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                if (lists.size < params.loadSize) null else offset + lists.size)
        }
    }
}
