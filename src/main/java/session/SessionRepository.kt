package session

import app.database2.MivemexDatabase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SessionRepository(
    private val daoSession: MivemexDatabase,
) : HistoryRepository {

    /**
     * The DAO load runs on the IO scheduler at subscription. A null result errors, since Single
     * cannot emit null.
     */
    override fun loadById(id: Long) = Single.fromCallable { daoSession.sessionDao.load(id) }
        .subscribeOn(Schedulers.io())
}
