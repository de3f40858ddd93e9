package app.consent4

import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import prefs.UnitOfMeasurementManagerImpl

// Reads the length unit on the IO scheduler
internal suspend fun GalbeTorViewModel.loadLengthUnit() =
    (unitOfMeasurementRepository as UnitOfMeasurementManagerImpl).observeLengthUnits().subscribeOn(Schedulers.io()).await()
