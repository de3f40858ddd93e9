/*
 * Builds a cached paging flow of one shopping list's items. It points the view model's shared
 * remote mediator at the given list id, pairs that mediator with a paging source for the same id,
 * and caches the flow in the view model's scope.
 */
package shoppinglist.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

class BuildShoppingListItemsFlatMapCoroutine(private val viewModel: ShoppingListViewModel) {

    @OptIn(ExperimentalPagingApi::class)
    suspend operator fun invoke(it: Long): Flow<PagingData<ShoppingListItem>> {
        // Points the remote mediator at the selected list before paging its items.
        val remoteMediator = viewModel.remoteMediator
        // The mediator is one shared instance, so this also repoints it for any pager built
        // earlier.
        remoteMediator.shoppingListId = it
        // Page size and prefetch distance are both the largest Int, and no placeholders are used.
        val config = PagingConfig(pageSize = Int.MAX_VALUE, prefetchDistance = Int.MAX_VALUE, enablePlaceholders = false)
        return Pager(config, null, remoteMediator, ShoppingListPagingSourceFactory(viewModel, it))
            .flow
            .cachedIn(viewModel.viewModelScope)
    }
}
