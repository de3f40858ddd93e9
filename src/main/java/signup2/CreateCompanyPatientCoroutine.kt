package signup2

import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import co.torravel.mivemex.session.ui.viewmodel.SignUpPatientViewModel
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
    private val goal: String?,
    private val birthDate: LocalDate
) {
    suspend operator fun invoke() {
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
        val restrictions = viewModel.buildSecondaryRestrictionItems() + expertises
        val measurements = viewModel.buildMeasurements(concern, weight, height, weightGoal)
        val termsVersion = viewModel.sessionStore.getTermsAcceptance("2024.11.6")
        val analyticsSource = if (source != null) {
            AnalyticsSource(
                source.code,
                (source as? DiscoverySource.Other)?.text
            )
        } else {
            null
        }
        viewModel.signUpUseCase.createPatientForCompany(
            newPatient = newPatient,
            goal = goal,
            concern = concern,
            restrictions = restrictions,
            measurements = measurements,
            termsVersion = termsVersion,
            source = analyticsSource,
            patientSourceFlag = patientSourceFlag
        )
    }
}
