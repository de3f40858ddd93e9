/*
 * Builds a company patient sign-up from values fixed at construction and sends it in one call.
 * invoke packs the identity fields into a NewPatientForCompany, asks the view model for the
 * restriction list, measurements and device details, turns the optional discovery source into
 * analytics properties, and hands all of it to createPatientFromCompany on the view model's
 * signUpUseCase.
 */
package signup2

import app.analytics3.BrandDiscoverySourceUserProperties
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import app.model.NewPatientForCompany
import app.onboarding.createPatientFromCompany
import language.AppointmentLanguage
import java.time.LocalDate

class CreateCompanyPatientCoroutine(
    private val viewModel: SignUpPatientViewModel,
    private val sourceId: Int,
    private val gender: Gender,
    private val appointmentLanguage: AppointmentLanguage,
    private val concern: Concern?,
    private val source: DiscoverySource?,
    private val patientSourceFlag: Boolean?,
    private val weight: Double?,
    private val height: Double?,
    private val weightGoal: Double?,
    private val email: String,
    private val password: String,
    private val countryCode: String,
    private val administrativeDivision: String?,
    private val phone: String?,
    private val fullName: String,
    private val goal: String,
    private val birthDate: LocalDate
) {
    suspend operator fun invoke() {
        // Only the email is trimmed; password, phone and full name go through as given.
        val trimmedEmail = email.trim()
        val newPatient = NewPatientForCompany(
            trimmedEmail,
            sourceId,
            gender,
            password,
            birthDate,
            appointmentLanguage,
            countryCode,
            administrativeDivision,
            phone,
            fullName
        )
        val expertises = viewModel.getExpertise()
        // The concerns list is the secondary restriction items followed by the expertises, in that
        // order.
        val restrictions = viewModel.buildSecondaryRestrictionItems() + expertises
        val measurements = viewModel.buildMeasurements(concern, weight, height, weightGoal)
        val termsVersion = viewModel.deviceInfoProvider.buildDeviceInfo(SignUpPatientViewModel.APP_VERSION)
        // Only DiscoverySource.Other carries free text, so every other source sends its code with
        // null text, and a null source sends null properties.
        val analyticsSource = if (source != null) {
            BrandDiscoverySourceUserProperties(
                source.code,
                (source as? DiscoverySource.Other)?.text
            )
        } else {
            null
        }
        // goal travels as onboardingId and patientSourceFlag as isOptIn.
        viewModel.signUpUseCase.createPatientFromCompany(
            newPatient = newPatient,
            onboardingId = goal,
            concern = concern,
            concerns = restrictions,
            measurements = measurements,
            deviceDetails = termsVersion,
            brandDiscoverySource = analyticsSource,
            isOptIn = patientSourceFlag
        )
    }
}
