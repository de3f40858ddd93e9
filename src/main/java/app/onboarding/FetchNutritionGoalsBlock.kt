package app.onboarding

import app.model.NutritionGoalsAndExpertises

/**
 * The body of PatientOnboardingManagerImpl.fetchNutritionGoals, run on its IO dispatcher: asks the
 * server for the goals and expertises offered to choose from.
 */
internal suspend fun fetchNutritionGoalsBlock(
    manager: PatientOnboardingManagerImpl,
    companyId: Int?,
    countryCode: String?,
    externalEntityId: String?
): NutritionGoalsAndExpertises =
    manager.requestAvailableNutritionGoals(companyId, countryCode, externalEntityId)
