package shoppinglist.local

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.data.model2.ListEntry
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import shoppinglist.ShoppingListRepository

/**
 * Brings the patient's shopping lists from the server into the store, page by page: a refresh
 * first sends the pending changes, then stores the first page and drops the stored lists that the
 * server no longer has. The listeners are told after each stored page.
 */
@OptIn(ExperimentalPagingApi::class)
class ListStore(private val repository: ShoppingListRepository, private val patients: PatientDataSource) :
    RemoteMediator<Int, ListEntry>() {

    val listeners: MutableList<Runnable> = mutableListOf()

    private var nextPage = 1

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ListEntry>): MediatorResult {
        if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            val patientId = patients.fetchRemotePatient().awaitSingleOrNull()
                ?: return MediatorResult.Success(endOfPaginationReached = true)
            if (loadType == LoadType.REFRESH) {
                repository.fetchShoppingList(patientId).await()
                nextPage = 1
            }
            val response = repository.service.index(patientId, nextPage, PAGE_SIZE).await()
            val lists = response.shoppingLists
            repository.database.runInTx {
                if (loadType == LoadType.REFRESH) {
                    if (lists.isEmpty()) {
                        repository.database.shoppingListItemDao.deleteAll()
                        repository.database.shoppingListDao.deleteAll()
                    } else {
                        repository.syncShoppingLists(lists, true, lists.size < PAGE_SIZE)
                    }
                }
                lists.forEach { repository.saveShoppingList(ShoppingListRepository.parseShoppingList(it)) }
            }
            nextPage++
            listeners.forEach { it.run() }
            MediatorResult.Success(endOfPaginationReached = lists.size < PAGE_SIZE)
        } catch (error: Exception) {
            MediatorResult.Error(error)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
