package app.publicactivity

import app.database2.MivemexDatabase
import app.mealplan.LazyLoader
import co.torravel.mivemex.publicactivity.PublicActivityDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import publicactivity.PublicActivity

class PublicActivityStore(
  daoSession: MivemexDatabase
) : PublicActivityRepository {

    /**
     * The DAO is read once at construction and kept for the store's lifetime.
     */
    @JvmField val publicActivityDao: PublicActivityDao = daoSession.publicActivityDao

    /** Stores the activity that a message carries (replacing the stored copy), on the IO scheduler. */
    suspend fun savePublicActivity(publicActivity: PublicActivity) {
        Completable.fromCallable(LazyLoader(2, this, publicActivity)).subscribeOn(Schedulers.io()).await()
    }
}
