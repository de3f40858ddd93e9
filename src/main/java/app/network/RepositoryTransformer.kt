package app.network

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import shoppinglist.ShoppingListRepository

/**
 * Finishes a shopping-list call of the server in the store, by kind: kind 1, a deleted list
 * (the answer's list is removed here with its items).
 */
class RepositoryTransformer(private val repository: ShoppingListRepository, private val kind: Int) {

    fun a(upstream: Single<*>): Single<*> = when (kind) {
        1 -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.single()).map { response ->
            val list = (response as co.torravel.mivemex.shoppinglist.network.SingleShoppingListResponse).shoppingList
            repository.deleteShoppingList(list.id!!)
            response
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
