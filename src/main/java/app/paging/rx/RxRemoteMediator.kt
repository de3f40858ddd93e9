package app.paging.rx

import Ci.b
import Jh.k_2
import app.paging.K0_2
import app.paging.O0_2
import app.paging.Q_2
import xh.q_2

abstract class RxRemoteMediator<Key : Any, Value : Any> : O0_2<Key, Value>() {

    abstract fun initializeAction(): k_2

    abstract fun loadSingle(
        loadType: Q_2,
        state: K0_2<Key, Value>
    ): q_2<O0_2.b_2>

    /**
     * The answer to a() always comes from initializeAction.
     */
    override suspend fun a(): O0_2.a_2 = initializeAction().b()

    /**
     * loadType and state are passed to loadSingle unchanged.
     */
    override suspend fun b(loadType: Q_2, state: K0_2<Key, Value>): O0_2.b_2 {
        return loadSingle(loadType, state).b()
    }
}
