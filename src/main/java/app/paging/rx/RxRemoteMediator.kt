/*
 * Adapts a RemoteMediator to RxJava. Subclasses supply initializeAction and loadSingle, and the
 * two suspend overrides only await what those return.
 */
package app.paging.rx

import kotlinx.coroutines.rx3.await
import Jh.k_2
import app.paging.K0_2
import androidx.paging.RemoteMediator
import app.paging.Q_2
import io.reactivex.rxjava3.core.Single

abstract class RxRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    abstract fun initializeAction(): k_2

    abstract fun loadSingle(
        loadType: Q_2,
        state: K0_2<Key, Value>
    ): Single<RemoteMediator.MediatorResult>

    /**
     * The answer to initialize() always comes from initializeAction.
     */
    override suspend fun initialize(): RemoteMediator.InitializeAction = initializeAction().await()

    /**
     * Each call builds a new Single from loadSingle and suspends until it emits or fails,
     * rethrowing any error.
     */
    override suspend fun load(loadType: Q_2, state: K0_2<Key, Value>): RemoteMediator.MediatorResult {
        return loadSingle(loadType, state).await()
    }
}
