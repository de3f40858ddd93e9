/*
 * Loads the nutrition goals and expertises offered during patient onboarding from the onboarding
 * service, with the work run on the IO dispatcher from the service provider. The request method
 * awaits a single service call, then converts its goal and expertise lists into app models in two
 * concurrent coroutines. It joins both lists into one NutritionGoalsAndExpertises result. The
 * fetch method passes the same inputs to a separate block function instead.
 */
package app.onboarding

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.model.NutritionGoalsAndExpertises
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.language.data.network.LanguagesService
import co.torravel.mivemex.patientonboarding.data.network.PatientOnboardingService
import expertise.Expertise
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import fendavel.FendaVel

/**
 * The onboarding data of a new patient: the nutrition goals and expertises offered to choose from
 * (by company, or by country and partner entity), and the sign-ups that send the answers.
 */
interface PatientOnboardingManager {
    /**
     * Source of the IO dispatcher that both implementation methods switch to before doing their
     * work.
     */
    val dispatcherProvider: ServiceProvider

    suspend fun fetchNutritionGoals(
        patientId: Int?,
        languageCode: String?,
        searchTerm: String?
    ): NutritionGoalsAndExpertises

    /**
     * The implementation passes all three arguments to the service's getNutritionGoals request
     * unchanged, nulls included.
     */
    suspend fun requestAvailableNutritionGoals(
        patientId: Int?,
        languageCode: String?,
        searchTerm: String?
    ): NutritionGoalsAndExpertises
}

class PatientOnboardingManagerImpl(
    internal val patientOnboardingService: PatientOnboardingService,
    internal val languagesService: LanguagesService,
    dispatcherProvider: ServiceProviderImpl
) : PatientOnboardingManager {
    /**
     * The concrete ServiceProviderImpl from the constructor is stored under the interface type the
     * property declares.
     */
    override val dispatcherProvider: ServiceProvider = dispatcherProvider

    override suspend fun fetchNutritionGoals(
        patientId: Int?,
        languageCode: String?,
        searchTerm: String?
    ) =
        withContext(dispatcherProvider.io()) {
            // The block receives this manager along with the three inputs, and it runs inside the
            // IO context opened above.
            fetchNutritionGoalsBlock(
                this@PatientOnboardingManagerImpl,
                patientId,
                languageCode,
                searchTerm
            )
        }

    override suspend fun requestAvailableNutritionGoals(
        patientId: Int?,
        languageCode: String?,
        searchTerm: String?
    ) = withContext(dispatcherProvider.io()) {
        // await suspends until the Rx source emits its response; an error it signals is rethrown
        // here, before any mapping starts.
        val apiGoalsAndExpertices =
            patientOnboardingService.getNutritionGoals(patientId, languageCode, searchTerm).await()
        // Both conversions are started in the withContext scope and run concurrently; if either
        // one throws, the whole call fails.
        val goals = async {
            apiGoalsAndExpertices.goals.map {
                // The factory converts each category key of a goal one by one; the inner it is the
                // key, not the goal.
                FendaVel(
                    id = it.id,
                    codename = it.codename,
                    name = it.name,
                    expertiseCategories = it.expertiseCategories.map { ExpertiseCategory.ExpertiseCategoryFactory.fromKey(it) }
                )
            }
        }
        val expertices = async {
            apiGoalsAndExpertices.expertises.map {
                Expertise(
                    id = it.id,
                    codename = it.codename,
                    name = it.name,
                    expertiseCategory = ExpertiseCategory.ExpertiseCategoryFactory.fromKey(it.category)
                )
            }
        }
        // Both deferred results were already started, so awaiting them in turn still lets the two
        // mappings overlap.
        NutritionGoalsAndExpertises(
            goals = goals.await(),
            expertises = expertices.await()
        )
    }
}
