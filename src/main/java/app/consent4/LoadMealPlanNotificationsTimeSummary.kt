/*
 * Returns whatever formatMealNotificationTimeSummaryUseCase.invoke() produces, with no cast or Rx
 * conversion.
 */
package app.consent4

internal suspend fun GalbeTorViewModel.loadMealPlanNotificationsTimeSummary() =
    formatMealNotificationTimeSummaryUseCase.invoke()
