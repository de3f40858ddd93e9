package datasource

import Jh.j_2
import Jh.p_2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.preferences.PreferencesStore

internal class CachedSourceImpl(
    private val source: PreferencesStore,
) : LiquidContainerRepository {

    /**
     * Builds a new source on every call; its value is nullable, so callers must handle absence.
     */
    override fun createSource(): p_2<CachedLiquidContainers?> {
        return j_2(PreferenceCallable(this, 0)).i(
            Schedulers.io()
        )
    }

}
