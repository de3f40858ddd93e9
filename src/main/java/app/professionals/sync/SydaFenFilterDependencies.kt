/*
 * Bundles the services SydaFenFilterDataCoroutine reads from: languages come from
 * languageRepository, expertise fields from countryRepository, and countries from
 * expertiseRepository.
 */
package app.professionals.sync

import app.di2.ServiceProvider
import app.sydafen.SydaFenManager
import language.manager.LanguageManager
import region.Platform

class SydaFenFilterDependencies(
    val patientRepository: ServiceProvider,
    val languageRepository: LanguageManager,
    val countryRepository: SydaFenManager,
    val expertiseRepository: Platform,
)
