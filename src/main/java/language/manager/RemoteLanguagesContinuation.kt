/*
 * Fetches languages from the languages service and copies each response item's id, name, codename
 * and language code into a ProfessionalAvailableLanguage.
 */
package language.manager

import app.seldarel.ProfessionalAvailableLanguage
import kotlinx.coroutines.rx3.await

internal suspend fun LanguageManagerImpl.getAvailableLanguagesRemote(appointmentId: Int): List<ProfessionalAvailableLanguage> {
    // await suspends until the call completes and rethrows its failure.
    return languagesService.getAvailableLanguagesForAppointment(appointmentId, null, null).await()
        .languagesResponse.map {
            ProfessionalAvailableLanguage(
                it.id,
                it.name,
                it.codename,
                it.languageCode
            )
        }
}
