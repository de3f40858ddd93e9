package app.sync

import app.appointment.settings.ProfessionalSyncCallable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import professional.ProfessionalProfile

/**
 * Maps the current [ProfessionalProfile] to a [Single] that runs the sync callable on the computation scheduler.
 */
class SyncMapper(val owner: SyncRepository) : Function<ProfessionalProfile, Single<Any>> {
    /**
     * The builder is read from owner when apply runs, and the callable runs once per subscription
     * on the computation scheduler.
     */
    override fun apply(it: ProfessionalProfile): Single<Any> {
        val builder = owner.builder
        return Single.fromCallable(ProfessionalSyncCallable(2, it, builder))
            .subscribeOn(Schedulers.computation())
    }

}
