/*
 * Creates a family patient tied to companyId. It builds a NewPatientForCompany and passes it to
 * CreatePatientFromFamilyContinuation with the concerns, measurements, device user properties and
 * discovery-source data. Unlike the external-entity path, it sends no address, department,
 * departmentCode or notes.
 */
package signup2

import app.analytics3.BrandDiscoverySourceUserProperties
import app.model.NewPatientForCompany
import app.onboarding.CreatePatientFromFamilyContinuation
import app.onboarding.PatientOnboardingManager
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import language.AppointmentLanguage
import java.time.LocalDate

/**
 * signUpUseCase must be a PatientOnboardingManager, or the cast throws ClassCastException. Of the
 * coordinates, only latitude, longitude and altitude reach buildMeasurements, together with the
 * concern.
 */
suspend fun SignUpPatientViewModel.CreateFamilyPatient(
    
    
    companyId: Int,
    gender: Gender?,
    appointmentLanguage: AppointmentLanguage?,
    concern: Concern?,
    discoverySourceIntId: DiscoverySource?,
    latitude: Double?,
    longitude: Double?,
    altitude: Double?,
    name: String,
    phoneNumber: String?,
    email: String?,
    countryCode: String?,
    city: String?,
    zipCode: String?,
    discoverySourceDetailsInputValue: String?,
    signUpFromHmcCodeValue: String?,
    selectedBirthDate: LocalDate?,
) {
    // name is trimmed and the other strings are passed untouched. A null discoverySourceIntId
    // sends a null brandDiscoverySource. For DiscoverySource.Other, its text goes along as
    // otherText.
    val newPatient =
        NewPatientForCompany(
            name = name.trim(),
            companyId = companyId,
            gender = gender,
            number = phoneNumber,
            birthday = selectedBirthDate,
            language = appointmentLanguage,
            email = email,
            countryCode = countryCode,
            city = city,
            zipCode = zipCode,
        )

    (signUpUseCase as PatientOnboardingManager).CreatePatientFromFamilyContinuation(
        patient = newPatient,
        discoverySourceInputText = discoverySourceDetailsInputValue,
        mainConcern = concern,
        secondaryConcerns = secondaryHealthConditionConcerns + secondaryRestrictionConcerns,
        measurements = buildMeasurements(concern, latitude, longitude, altitude),
        userProperty = preferences.deviceUserProperties("2024.11.6"),
        brandDiscoverySource = discoverySourceIntId?.let {
            // Discovery details and the referral code go through as raw strings, not wrapped in
            // Subscription or PritaTor.
            BrandDiscoverySourceUserProperties(
                code = it.code,
                otherText = (it as? DiscoverySource.Other)?.text,
            )
        },
        pritaTor = signUpFromHmcCodeValue,
    )
}
