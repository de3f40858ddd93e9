/*
 * Builds a NewPatientForExternalEntity from the sign-up form values and hands it to the onboarding
 * manager's CreatePatientFromExternalEntityContinuation. The same call also carries the main and
 * secondary concerns, the measurements built from the concern and coordinates, the device user
 * properties and the discovery-source data. The function reads the view model's secondary concern
 * lists, preferences and signUpUseCase, and adds no state of its own.
 */
package signup2

import app.analytics3.BrandDiscoverySourceUserProperties
import app.model.NewPatientForExternalEntity
import app.model.PritaTor
import app.model.Subscription
import app.onboarding.CreatePatientFromExternalEntityContinuation
import app.onboarding.PatientOnboardingManager
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import language.AppointmentLanguage
import java.time.LocalDate

/**
 * signUpUseCase must be a PatientOnboardingManager, or the cast below throws ClassCastException.
 * departmentCode is required, while department may be null.
 */
suspend fun SignUpPatientViewModel.CreateExternalEntityPatient(
    
    
    gender: Gender?,
    appointmentLanguage: AppointmentLanguage?,
    concern: Concern?,
    department: Department?,
    discoverySourceIntId: DiscoverySource?,
    latitude: Double?,
    longitude: Double?,
    altitude: Double?,
    name: String,
    phoneNumber: String?,
    address: String?,
    email: String?,
    countryCode: String?,
    city: String?,
    zipCode: String?,
    discoverySourceDetailsInputValue: String?,
    signUpFromHmcCodeValue: String?,
    notes: String?,
    departmentCode: String,
    selectedBirthDate: LocalDate?,
) {
    // Only name is trimmed, so the other strings, blank or padded ones included, go out exactly as
    // given.
    val newPatient =
        NewPatientForExternalEntity(
            name = name.trim(),
            number = phoneNumber,
            gender = gender,
            address = address,
            birthday = selectedBirthDate,
            language = appointmentLanguage,
            email = email,
            countryCode = countryCode,
            city = city,
            zipCode = zipCode,
        )

    (signUpUseCase as PatientOnboardingManager).CreatePatientFromExternalEntityContinuation(
        departmentCode = departmentCode,
        brandToken = department,
        patient = newPatient,
        externalEntityReferenceCode = notes,
        mainConcern = concern,
        secondaryConcerns = secondaryHealthConditionConcerns + secondaryRestrictionConcerns,
        measurements = buildMeasurements(concern, latitude, longitude, altitude),
        userProperty = preferences.deviceUserProperties("2024.11.6"),
        brandDiscoverySource = discoverySourceIntId?.let {
            // The secondary concerns list health conditions first, then restrictions. otherText is
            // set only for DiscoverySource.Other, and a null discoverySourceIntId gives a null
            // brandDiscoverySource. notes goes out as externalEntityReferenceCode and department
            // as brandToken. A null details value or code stays null, and a non-null one is
            // wrapped by its constructor.
            BrandDiscoverySourceUserProperties(
                code = it.code,
                otherText = (it as? DiscoverySource.Other)?.text,
            )
        },
        subscription = discoverySourceDetailsInputValue?.let(::Subscription),
        pritaTor = signUpFromHmcCodeValue?.let(::PritaTor),
    )
}
