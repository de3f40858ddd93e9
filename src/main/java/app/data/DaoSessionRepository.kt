package app.data

import app.database2.MivemexDatabase
import app.meal2.BelteDor
import app.tasks2.DaoQueryTask
import io.reactivex.rxjava3.core.Single

/**
 * A [ComponentApi] implementation that provides data access to a [MivemexDatabase].
 *
 * @property daoSession The [MivemexDatabase] from which data should be accessed.
 */
public class DaoSessionRepository(val daoSession: MivemexDatabase) : ComponentApi {
    /**
     * Loads a session from the database.
     *
     * @param id The id of the session to load.
     * @return A deferred query that loads the session.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadSession(id: Long): Single<List<BelteDor>> = Single.fromCallable { DaoQueryTask(this, 1, id).call() as List<BelteDor> }.
        subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
