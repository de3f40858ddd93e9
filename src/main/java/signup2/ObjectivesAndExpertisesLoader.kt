/*
 * Requests the available nutrition goals by the same source branching as LanguagesWithDisplayName,
 * but it reads countryCode from the view model instead of taking a parameter.
 */
package signup2

import app.onboarding.PatientOnboardingManager
import profile.input.ContactSource

suspend fun SignUpPatientViewModel.ObjectivesAndExpertisesLoader() =
        patientSource.let { source ->
            if (source is ContactSource.ExternalEntitySource && !source.isFromPartnerWithPatient) {
                (signUpUseCase as PatientOnboardingManager).requestAvailableNutritionGoals(null, countryCode, externalEntityIdForSignUp.toString())
            } else (signUpUseCase as PatientOnboardingManager).requestAvailableNutritionGoals(companyId, null, null)
        }
