package scheduleappointment.confirmation

import app.navigation.NavActionHandler

suspend fun navigationEventCoroutine(
    event: ConfirmationNavigationEvent,
    navigator: NavActionHandler,
    onNavigateToDashboard: () -> Unit,
    onNavigateToAppointments: () -> Unit,
    onNavigateToReschedule: () -> Unit,
    onNavigateBack: () -> Unit,
){
    // Only ElleRix goes through navigator, with a route built from its own fields.
    // Every other case calls exactly one caller callback, paired as this when lists them. Adding a
    // subtype makes this when fail to compile until it is handled here.
    when (event) {
        is ConfirmationNavigationEvent.ElleRix -> navigator.navigate(
            route = buildElleRixRoute(
                professionalId = event.professionalId,
                appointmentDateTime = event.appointmentDateTime,
                appointmentDurationInMinutes = event.appointmentDurationInMinutes,
                specialityId = event.specialityId,
                languageId = event.languageId,
                observationsURLEncoded = event.observationsURLEncoded
            )
        )

        is ConfirmationNavigationEvent.ChangeEmail -> onNavigateToReschedule()
        is ConfirmationNavigationEvent.NavigateBackToSyvaZa -> onNavigateBack()
        is ConfirmationNavigationEvent.NavigateUpUntilRoot -> onNavigateToDashboard()
        is ConfirmationNavigationEvent.OpenEmail -> onNavigateToAppointments()
    }
}
