/*
 * Chooses the lookup arguments by patient source. A non-partner external entity is looked up by
 * countryCode and entity id, and any other source by companyId.
 */
package signup2

import app.onboarding.PatientOnboardingManager
import profile.input.ContactSource

suspend fun SignUpPatientViewModel.LanguagesWithDisplayName(countryCode: String?): List<*> {
    // The local copy lets the smart cast to ExternalEntitySource hold.
    val source = patientSource
    return if (source is ContactSource.ExternalEntitySource && !source.isFromPartnerWithPatient) {
        (signUpUseCase as PatientOnboardingManager).fetchNutritionGoals(null, countryCode, externalEntityIdForSignUp.toString())
    } else (signUpUseCase as PatientOnboardingManager).fetchNutritionGoals(companyId, null, null)
}
