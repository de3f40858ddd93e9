/*
 * Converts onboarding domain values into their network request forms: a concern becomes either an
 * id request or a free-text request carrying its category key.
 */
package app.onboarding2

import app.model.Measurement
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.network.OnboardingDataRequest

internal fun Concern.toConcernRequest(): OnboardingDataRequest.Concern {
    return when (this) {
        is Concern.Id -> OnboardingDataRequest.Concern.Id(id)
        is Concern.FreeText -> OnboardingDataRequest.Concern.FreeText(
            category = category.key,
            value = text
        )
    }
}

/**
 * The measurement type is sent by its code, alongside the value and goal flag.
 */
internal fun Measurement.toMeasurementRequest(): OnboardingDataRequest.Measurement {
    return OnboardingDataRequest.Measurement(
        measurementTypeId = measurementType.code,
        value = value,
        isGoal = isGoal
    )
}
