/*
 * Emits the given conversation id on unvalidatedMealsChannel with no lookup or check.
 */
package patientdashboard

suspend fun PatientDashboardWidgetsViewModel.openConversationSuspend(conversationId: Long) {
    unvalidatedMealsChannel.emit(conversationId)
}
