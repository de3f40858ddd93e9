package app.sync

import android.graphics.Bitmap
import app.tasks2.BackgroundTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import professional.ProfessionalProfile

/**
 * Maps the current [ProfessionalProfile] to a [Single] that decodes its avatar on the computation scheduler.
 */
class SyncMapper(val owner: SyncRepository) : Function<ProfessionalProfile, Single<Bitmap>> {
    /**
     * The callable runs once per subscription on the computation scheduler.
     */
    override fun apply(it: ProfessionalProfile): Single<Bitmap> {
        return Single.fromCallable(BackgroundTask(2, it, owner))
            .map { avatar -> avatar as Bitmap }
            .subscribeOn(Schedulers.computation())
    }

}
