/*
 * Fills the form from a stored log. The log is read on the IO dispatcher, the patient's units are
 * awaited, and the localized activity is looked up by the log's code. Then units, duration,
 * calories and distance are copied into the form, converted from the stored kilocalories and
 * meters into the patient's units.
 */
package physicalactivity.viewmodel

import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal suspend fun ActivityLogViewModel.loadPhysicalActivityLog(
    logId: Long,
    isRespectLogDate: Boolean
) {
    // The loading flag is set to true only when isRespectLogDate is true.
    uiStateFlow.update { state ->
        state.copy(isLoading = isRespectLogDate)
    }

    // get physical activity log, used to obtain the physical activity code
    val physicalActivityLog =
        withContext(nameRepository.dispatcherProvider.io()) {
            nameRepository.getLocalPhysicalActivityLog(logId)
        } ?: return

    // get patient physical activity units distance and energy, used to convert values for displaying
    // the values stored internal to the correct units.
    val weightUnit = weightFlow.await()
    val distanceUnit = unitFlow.await()

    val localizedPhysicalActivity = nameRepository.getPhysicalActivitiesWithCode(
        arrayOf(physicalActivityLog.physicalActivityCode)
    ).firstOrNull() ?: return

    onActivityLoaded(localizedPhysicalActivity)

    formState.let { formState ->
        // update and notify all changed properties
        if (formState.weightUnit != distanceUnit) {
            formState.weightUnit = distanceUnit
            // binding id of weightUnit
            formState.notifyPropertyChanged(6)
        }
        if (formState.activityUnit != weightUnit) {
            formState.activityUnit = weightUnit
            // binding id of activityUnit
            formState.notifyPropertyChanged(8)
        }

        onActivityLoaded(localizedPhysicalActivity)

        // With isRespectLogDate true, the form keeps its own date and logItem, so save decides
        // between create and edit from whatever logItem the form already holds.
        if (!isRespectLogDate) {
            formState.logItem = physicalActivityLog
            formState.selectedDate = physicalActivityLog.date
        }

        formState.setDurationMinutes(
            physicalActivityLog.durationInMinutes, false
        )

        // Conversion runs only when the unit is known; a null stored energy leaves calories
        // unchanged.
        if (formState.activityUnit != null) {
            physicalActivityLog.energyInKCal?.let { activityEnergy ->
                formState.calories =
                    UnitOfMeasurement.KILOCALORIE.convert(
                        activityEnergy.toDouble(),
                        formState.activityUnit!!
                    )
                // The text shown is the converted value truncated to an integer, so 250.7 kcal
                // shown in kilocalories becomes 250.
                formState.onCaloriesChanged(
                    formState.localizedFormat.format(formState.calories!!.toInt())
                )
            }
        }

        if (formState.weightUnit != null) {
            physicalActivityLog.distanceInMeters?.let { distanceMeters ->
                formState.weight =
                    UnitOfMeasurement.METER.convert(
                        distanceMeters.toDouble(),
                        formState.weightUnit!!
                    ).toFloat()
                formState.onWeightChanged(formState.localizedFormat.format(formState.weight!!))
            }
        }
    }
}
