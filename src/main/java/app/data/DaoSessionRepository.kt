package app.data

import app.tasks2.DaoQueryTask

/**
 * A [ComponentApi] implementation that provides data access to a [DaoSession].
 *
 * @property daoSession The [DaoSession] from which data should be accessed.
 */
public class DaoSessionRepository(val daoSession: DaoSession) : ComponentApi {
    /**
     * Loads a session from the database.
     *
     * @param id The id of the session to load.
     * @return A deferred query that loads the session.
     */
    public fun loadSession(id: Long): Jh.p_2<*> = Jh.j_2 { DaoQueryTask(daoSession, id).call() }.
        i(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
