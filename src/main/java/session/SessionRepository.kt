package session

import app.database2.MivemexDatabase
import app.mivemex.jobs.FetchCallable
import appointment.AppointmentDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class SessionRepository(
    @JvmField val daoSession: MivemexDatabase,
) : HistoryRepository {

    /**
     * The DAO query runs on the IO scheduler at subscription. No stored payment request for the
     * appointment completes empty.
     */
    override fun loadById(id: Long): Maybe<AppointmentDetails> =
        Maybe.fromCallable { daoSession.paymentRequestDao.findByAppointmentId(id) }
            .subscribeOn(Schedulers.io())

    override fun save(paymentRequest: AppointmentDetails): Completable =
        Completable.fromCallable(FetchCallable(2, this, paymentRequest))

    override fun delete(paymentRequest: AppointmentDetails): Completable =
        Completable.fromAction { daoSession.paymentRequestDao.delete(paymentRequest) }
}
