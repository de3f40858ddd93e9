package session

import app.database2.MivemexDatabase
import appointment.AppointmentDetails
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class SessionRepository(
    @JvmField val daoSession: MivemexDatabase,
) : HistoryRepository {

    /**
     * The DAO load runs on the IO scheduler at subscription. No stored payment request completes
     * empty.
     */
    override fun loadById(id: Long): Maybe<AppointmentDetails> = Maybe.fromCallable { daoSession.paymentRequestDao.load(id) }
        .subscribeOn(Schedulers.io())
}
