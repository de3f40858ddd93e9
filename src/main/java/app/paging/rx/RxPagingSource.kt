package app.paging.rx

import kotlinx.coroutines.rx3.await
import app.paging.J0_2
import io.reactivex.rxjava3.core.Single

/**
 * Abstract class that, when implemented, defines how to load data from a RxSource.
 */
abstract class RxPagingSource<Key : Any, Value : Any> : J0_2<Key, Value>() {

    /**
     * Every load goes through this method. Subclasses build their result on Single instead of
     * suspending.
     */
    abstract fun loadSingle(
        params: J0_2.a_2<Key>
    ): Single<J0_2.b_2<Key, Value>>

    /**
     * Params are passed to loadSingle unchanged, so load behaviour is defined only by the
     * subclass.
     */
    override suspend fun d(params: J0_2.a_2<Key>): J0_2.b_2<Key, Value> {
        return loadSingle(params).await()
    }
}
