/*
 * Keeps the professional's available languages. It reads them from the Room DAO on the primary
 * dispatcher and maps each stored entity to a ProfessionalAvailableLanguage. The remote fetch and
 * the local replacement are handed to extension functions in the same package; replacement deletes
 * and reinserts the stored rows.
 */
package language.manager

import app.database.dao.ProfessionalAvailableLanguageRoomDao
import app.di2.ServiceProvider
import app.seldarel.ProfessionalAvailableLanguage
import co.torravel.mivemex.language.data.network.LanguagesService
import kotlinx.coroutines.withContext
import language.AppointmentLanguage

class LanguageManagerImpl(
    val languagesService: LanguagesService,
    val localDataSource: ProfessionalAvailableLanguageRoomDao,
    val dispatcher: ServiceProvider
) :
    LanguageManager {
    override suspend fun getAvailableLanguagesLocal(): List<ProfessionalAvailableLanguage> =
        withContext(dispatcher.getPrimary()) {
            localDataSource.getAll().map { ingredientEntity ->
                ProfessionalAvailableLanguage(
                    ingredientEntity.id,
                    ingredientEntity.translatedName,
                    ingredientEntity.codename,
                    // Without a stored code, use the locale tag of the known language with this id
                    ingredientEntity.languageCode
                        ?: AppointmentLanguage.fromId(ingredientEntity.id)?.locale?.toLanguageTag()
                )
            }
        }

    /**
     * companyId is passed on as the remote function's appointmentId. No dispatcher switch happens
     * here, and the result is not stored.
     */
    override suspend fun getRemoteLanguages(companyId: Int): List<ProfessionalAvailableLanguage> =
        getAvailableLanguagesRemote(companyId)

    override suspend fun replaceLanguages(languages: List<ProfessionalAvailableLanguage>) =
        replaceAvailableLanguages(languages)
}
