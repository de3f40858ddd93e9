/*
 * Loads the languages offered for an appointment from languagesService, keeping those
 * AppointmentLanguage recognises, and falls back to every known language on RetrofitException.
 */
package app.onboarding

import co.torravel.mivemex.util.restclient.RetrofitException
import kotlinx.coroutines.rx3.await
import language.AppointmentLanguage
import language.LanguageWithDisplayName

suspend fun PatientOnboardingManagerImpl.requestAvailableAppointmentLanguages(
    appointmentId: Int?,
    clinicId: String?,
    organizationId: String?
): List<LanguageWithDisplayName> {
    // fallback to default values in case of failure
    return try {
        val response = languagesService.getAvailableLanguagesForAppointment(
            companyId = appointmentId,
            countryCode = clinicId,
            externalEntityId = organizationId
        ).await()
        // Ids that fromId cannot resolve are dropped, so an all-unknown response returns an empty
        // list rather than the fallback.
        response.languagesResponse.mapNotNull { languageResponse ->
            AppointmentLanguage.fromId(languageResponse.id)?.let { appointmentLanguage ->
                LanguageWithDisplayName(appointmentLanguage, languageResponse.name)
            }
        }
    } catch (throwable: RetrofitException) {
        // Fallback entries have no display name (null) and follow the order of
        // AppointmentLanguage.entries.
        AppointmentLanguage.entries.map { LanguageWithDisplayName(it, null) }.toList()
    }
}
