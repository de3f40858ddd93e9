/*
 * Loads a physical activity by its code and hands it to onActivityLoaded. When the duration passed
 * in is positive, it also fetches the body weight measurement and the activity unit in parallel.
 * It then copies both, along with the duration, into the form.
 */
package physicalactivity.viewmodel

import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import measurement.Measurement

internal suspend fun ActivityLogViewModel.loadFromPhysicalActivity(
    physicalActivityId: String,
    durationInMinutes: Int
) {
    coroutineScope {
        val log = nameRepository.getPhysicalActivitiesWithCode(arrayOf(physicalActivityId)).firstOrNull()
            ?: return@coroutineScope
        onActivityLoaded(log)
        if (durationInMinutes > 0) {
            val scopesFetch = async { loadPhysicalActivityScopeFetch() }
            val unitsFetch = async { loadPhysicalActivityUnitsFetch() }
            // awaitAll returns a list typed to the results' common supertype, so each result is
            // cast back to its own type below; the results come back in the order the list was
            // built.
            val (scopes, units) = listOf(scopesFetch, unitsFetch).awaitAll()
            val unitOfMeasurement = units as UnitOfMeasurement
            formState.let { formState ->
                if (formState.activityUnit != unitOfMeasurement) {
                    formState.activityUnit = unitOfMeasurement
                    // binding id of activityUnit
                    formState.notifyPropertyChanged(8)
                }
                formState.bodyWeight = scopes as Measurement?
                formState.setDurationMinutes(durationInMinutes, true)
            }
        }
    }
}
