package app.sync

import android.content.Context
import app.patient.service.PatientRepository
import app.patient2.PatientRepositoryImpl
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Builds the sync stream for the locally stored professional.
 */
class SyncRepository(
    val context: Context,
    val builder: ComponentBuilder,
    repository: PatientRepositoryImpl
) {
    val repository: PatientRepository = repository

    /**
     * Emits nothing when no patient is stored locally. Otherwise it runs the sync for that patient
     * and maps the result through ClickConfig.
     */
    fun createSyncObservable(): Maybe<*> {
        // This cast cannot fail because the field is always set from the PatientRepositoryImpl
        // argument.
        val source = (repository as PatientRepositoryImpl).loadPatientFromLocal()
        val mapper = SyncMapper(this)
        return source
            .flatMapSingle(mapper)
            .subscribeOn(Schedulers.computation())
            .map(
                ClickConfig(
                    this
                )
            )
    }
}
