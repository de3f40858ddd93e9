package app.professionals.sync

import F2.B_2
import app.di2.ServiceProvider
import app.sydafen.SydaFenManager
import language.manager.LanguageManager

/**
 * Holds what the filter loader reads; countryRepository serves both countries and fields of
 * expertise.
 */
class SydaFenFilterDependencies(
    val patientRepository: ServiceProvider,
    val languageRepository: LanguageManager,
    val countryRepository: SydaFenManager,
    val expertiseRepository: B_2,
)
