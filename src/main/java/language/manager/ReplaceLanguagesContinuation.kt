package language.manager

import app.data.entity.ProfessionalAvailableLanguageEntity
import app.seldarel.ProfessionalAvailableLanguage

internal suspend fun LanguageManagerImpl.replaceAvailableLanguages(languages: List<ProfessionalAvailableLanguage>) {
    // Drops the stored languages that the list no longer holds (a stored search result's row of
    // such a language goes with it), then converts every language to an entity and writes them all
    // in one insertAll call.
    localDataSource.deleteAllExcept(languages.map { it.id })
    localDataSource.insertAll(*languages.map {
        ProfessionalAvailableLanguageEntity(
            it.id,
            it.name,
            it.codename,
            it.languageCode
        )
    }.toTypedArray())
}
