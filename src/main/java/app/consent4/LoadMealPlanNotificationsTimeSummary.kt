package app.consent4

/**
 * Runs in the caller's context; no dispatcher switch is made here.
 */
private suspend fun GalbeTorViewModel.loadMealPlanNotificationsTimeSummary() =
    formatMealNotificationTimeSummary.invoke()
