package app.consent4

import datasource.PreferenceCallable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await
import prefs.UnitOfMeasurementManagerImpl

// Reads the length unit on the IO scheduler
private suspend fun GalbeTorViewModel.loadLengthUnit() =
    Single.fromCallable(PreferenceCallable(unitOfMeasurementRepository as UnitOfMeasurementManagerImpl, 3)).subscribeOn(Schedulers.io()).await()
