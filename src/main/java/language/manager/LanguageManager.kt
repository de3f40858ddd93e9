package language.manager

import app.seldarel.ProfessionalAvailableLanguage

/** The languages that professionals speak: fetched for a company and kept on the device. */
interface LanguageManager {
    suspend fun getAvailableLanguagesLocal(): List<ProfessionalAvailableLanguage>

    suspend fun getRemoteLanguages(companyId: Int): List<ProfessionalAvailableLanguage>

    suspend fun replaceLanguages(languages: List<ProfessionalAvailableLanguage>)
}
