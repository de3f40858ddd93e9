package app.account2

import kotlinx.coroutines.withContext

suspend fun QuickActionsDependencies.getQuickActions(): List<SettingOption> {

    // Step 1 — fetch the patient; guard: empty list if none found
    val patient = patientRepository.fetchPatient().await() ?: return emptyList()

    // Step 2 — fetch the flag that gates the optional actions
    val quickActionsFlag = quickActionsSource.fetchFlag().await()

    // Step 3a — query the eligibility source
    val canJoinChallenges = eligibilitySource.invoke()

    // Step 3b — evaluate the catalog on its own dispatcher
    val appUpdateAvailable = withContext(catalog.dispatchers.getPrimary()) {
        catalog.invoke()
    }

    // Step 3c — check if the food diary feature is enabled
    val isPrivaVexFeatureEnabled = challengeAvailability.isPrivaVexEnabled()

    // Step 4 — build the list imperatively; only include actions permitted by the flag
    val actions = buildList {
        // When quickActionsFlag is false, only OptionD and OptionC remain, in that order.
        if (canJoinChallenges && quickActionsFlag)  add(SettingOption.OptionA)
        if (isPrivaVexFeatureEnabled && quickActionsFlag) add(SettingOption.OptionB)
        // OptionD and OptionC are always added, so the list is empty only when no patient is
        // found.
        add(SettingOption.OptionD)
        if (appUpdateAvailable && quickActionsFlag) add(SettingOption.OptionE)
        add(SettingOption.OptionC)
    }

    return actions
}
