package language.manager

import app.data.entity.ProfessionalAvailableLanguageEntity
import app.seldarel.ProfessionalAvailableLanguage

internal suspend fun LanguageManagerImpl.replaceAvailableLanguages(languages: List<ProfessionalAvailableLanguage>) {
    // Converts every language to an entity and writes them all in one insertAll call.
    localDataSource.insertAll(*languages.map {
        ProfessionalAvailableLanguageEntity(
            it.id,
            it.name,
            it.codename,
            it.languageCode
        )
    }.toTypedArray())
}
