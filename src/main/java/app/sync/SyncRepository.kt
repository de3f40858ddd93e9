package app.sync

import android.content.Context
import android.graphics.Bitmap
import app.patient2.PatientDataSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The avatar of the locally stored professional, for the notifications' large icon.
 */
class SyncRepository(
    val context: Context,
    val repository: PatientDataSource
) {

    /**
     * Emits nothing when no professional is stored locally. Otherwise it emits the professional's
     * avatar, or the default professional avatar when they have none.
     */
    fun createSyncObservable(): Maybe<Bitmap> {
        val source = repository.loadPatientFromLocal()
        val mapper = SyncMapper(this)
        return source
            .flatMapSingle(mapper)
            .subscribeOn(Schedulers.computation())
    }
}
