package dao.callables

import app.storage2.DaoSession
import java.time.LocalDate

internal class DaoDiaryRepository(private val daoSession: DaoSession) : DiaryRepository {

    /**
     * Looks up the diary for localDate through the session's diary DAO.
     */
    override fun getDiaryByDate(localDate: LocalDate) =
        io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable {
            daoSession.diaryDao().findByDate(localDate)
        }.j(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
