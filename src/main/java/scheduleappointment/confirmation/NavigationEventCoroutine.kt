package scheduleappointment.confirmation

import app.navigation.NavActionHandler

suspend fun navigationEventCoroutine(
    event: ConfirmationNavigationEvent,
    navigator: NavActionHandler,
    onNavigateGraphUpUntilRoot: () -> Unit,
    onOpenEmail: () -> Unit,
    onNavigateBackToSyvaZa: () -> Unit,
    onChangeEmail: () -> Unit,
){
    // Only ElleRix goes through navigator, with a route built from its own fields.
    // Every other case calls exactly one caller callback, the one named after it. Adding a
    // subtype makes this when fail to compile until it is handled here.
    when (event) {
        is ConfirmationNavigationEvent.ElleRix -> navigator.navigate(
            ScheduleAppointmentNavigationGraph.buildElleRixRoute(
                professionalId = event.professionalId,
                appointmentDateTime = event.appointmentDateTime,
                appointmentDurationInMinutes = event.appointmentDurationInMinutes,
                specialityId = event.specialityId,
                languageId = event.languageId,
                observationsURLEncoded = event.observationsURLEncoded
            )
        )

        is ConfirmationNavigationEvent.ChangeEmail -> onChangeEmail()
        is ConfirmationNavigationEvent.NavigateBackToSyvaZa -> onNavigateBackToSyvaZa()
        is ConfirmationNavigationEvent.NavigateUpUntilRoot -> onNavigateGraphUpUntilRoot()
        is ConfirmationNavigationEvent.OpenEmail -> onOpenEmail()
    }
}
