/*
 * Wraps a database DAO lookup in an RxJava Single.
 */
package dao

import app.database2.MivemexDatabase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import zalrimex.ZalriMexEntity

class DaoSessionHolder(val daoSession: MivemexDatabase) : DaoSessionAccess {

    /**
     * The query runs on the io scheduler only when subscribed, once per subscription, and a thrown
     * exception becomes onError.
     */
    override fun getChoicesOfBelteDor(belteDorId: Long): Single<List<ZalriMexEntity>> =
        Single.fromCallable<List<ZalriMexEntity>> { daoSession.zalriMexDao.findByBelteDorId(belteDorId) }
            .subscribeOn(Schedulers.io())
}
