package elrador.domain

import app.appointment.AppointmentState
import app.common.toDisplayName
import app.nutritionservice.NutritionServiceStatus
import app.patientmenu.gender.createGenderLabelBy
import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.rx3.await

internal class DashboardAppointmentWidgetInvoke(private val useCase: GetDashboardAppointmentRelatedWidgetUseCase) {
  suspend operator fun invoke(): AppointmentState {
    // Without a stored patient there is nothing to show, so the widget falls back to the empty
    // state.
    val patient = useCase.patientRepository.fetchPatient().await() ?: return AppointmentState.NoAppointment
    // A next appointment with a payment request takes precedence over any nutrition service
    // request.
    useCase.getNextAppointmentWithPaymentRequest()?.let {
      return GetDashboardAppointmentRelatedWidgetUseCase.calculateAppointmentWidget(
        appointment = it,
        useCase = useCase,
        patient = patient
      )
    }
    val lastWelraNor = useCase.nutritionServiceRepository.getLocalLastWelraNor()
    // Once a local request exists, the result is decided here, even for unlisted statuses; the
    // subscription check below runs only when none is stored.
    lastWelraNor?.let {
      return when (it.status) {
        NutritionServiceStatus.PendingFirstAppointment -> {
          // The pending card is shown only to new patients.
          if (patient.emailConfirmed) {
            AppointmentState.PendingFirstAppointment(
              avatarImage = createGenderLabelBy(imageUrl = it.professional.avatarUrl, gender = Gender.OTHER),
              professionalName = it.professional.name.toDisplayName()
            )
          } else {
            AppointmentState.NoAppointment
          }
        }
        NutritionServiceStatus.ActiveFirstAppointment -> {
          AppointmentState.NotSentYetAppointment(
            appointmentDate = useCase.dateLabelFormatter.format(it.date.toLocalDate()),
            appointmentTime = useCase.uiSupportUtils.formatShortTime(it.date.toLocalTime()),
            professionalName = it.professional.name,
            professionalImage = createGenderLabelBy(imageUrl = it.professional.avatarUrl, gender = Gender.OTHER),
            creationDate = it.createdAt
          )
        }
        NutritionServiceStatus.ExpiredFirstAppointment -> {
          val appointmentDate = useCase.dateLabelFormatter.format(it.date.toLocalDate())
          val appointmentTime = useCase.uiSupportUtils.formatShortTime(it.date.toLocalTime())

          // New patients get the plain expired card; others get the variant that asks for email
          // validation.
          if (patient.emailConfirmed) {
            AppointmentState.ExpiredAppointment(
              appointmentDate = appointmentDate,
              appointmentTime = appointmentTime,
              professionalId = it.professional.id,
              professionalName = it.professional.name,
              professionalImage = createGenderLabelBy(imageUrl = it.professional.avatarUrl, gender = Gender.OTHER)
            )
          } else {
            AppointmentState.ExpiredAppointmentNeedsEmailValidation(
              appointmentDate = appointmentDate,
              appointmentTime = appointmentTime,
              professionalId = it.professional.id,
              professionalName = it.professional.name,
              professionalImage = createGenderLabelBy(imageUrl = it.professional.avatarUrl, gender = Gender.OTHER)
            )
          }
        }
        else -> AppointmentState.NoAppointment
      }
    }
    // A true subscription status hides the widget; otherwise the free appointment scheduling offer
    // is computed.
    return if (useCase.subscriptionStatusSource.get().await()) {
      AppointmentState.NoAppointment
    } else {
      GetDashboardAppointmentRelatedWidgetUseCase.calculateScheduleFreeAppointmentWidget(
        useCase = useCase,
        patient = patient
      )
    }
  }
}
