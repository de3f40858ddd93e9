/*
 * Decides which appointment card the dashboard shows for the current patient, checking sources in
 * a fixed priority order and returning at the first match. A missing patient ends it at once; an
 * appointment with a payment request comes next; then the locally stored last nutrition-service
 * record; and only when none of those applies does the subscription flag choose between no card
 * and a free-scheduling card.
 */
package elrador.domain

import app.appointment.AppointmentState
import app.common.toDisplayName
import app.nutritionservice.NutritionServiceStatus
import app.nutritionservice.status
import avatar.createAvatar
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.elrador.domain.GetDashboardAppointmentRelatedWidgetUseCase
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class DashboardAppointmentWidgetInvoke(private val useCase: GetDashboardAppointmentRelatedWidgetUseCase) {
  suspend operator fun invoke(): AppointmentState {
    // With no patient stored, no other source is queried and the result is None.
    val patient = useCase.patientRepository.fetchPatient().awaitSingleOrNull() ?: return AppointmentState.None
    // The return inside let leaves invoke itself, so a payment-request appointment overrides every
    // state below.
    useCase.getNextAppointmentWithPaymentRequest()?.let {
      return useCase.calculateAppointmentWidget(it, patient)
    }
    val lastWelraNor = useCase.nutritionServiceRepository.getLocalLastWelraNor()
    // Once a local record exists, its status alone decides the result, even None for unlisted
    // statuses, and the subscription check is never reached.
    lastWelraNor?.let {
      return when (it.status) {
        NutritionServiceStatus.PendingFirstAppointment -> {
          // The pending card is shown only to patients whose email is confirmed.
          if (patient.emailConfirmed) {
            AppointmentState.PendingFirstAppointment(
              professionalAvatar = createAvatar(it.professional.avatarUrl, Gender.OTHER, false),
              professionalName = it.professional.name.toDisplayName()
            )
          } else {
            AppointmentState.None
          }
        }
        NutritionServiceStatus.ActiveFirstAppointment -> {
          AppointmentState.NotSentYetAppointment(
            date = useCase.dateLabelFormatter.format(it.date.toLocalDate()),
            time = useCase.uiSupportUtils.formatShortTime(it.date.toLocalTime()),
            professionalName = it.professional.name,
            professionalAvatar = createAvatar(it.professional.avatarUrl, Gender.OTHER, false),
            createdAt = it.createdAt
          )
        }
        NutritionServiceStatus.ExpiredFirstAppointment -> {
          // Date and time are formatted once here because both branches below use them.
          val appointmentDate = useCase.dateLabelFormatter.format(it.date.toLocalDate())
          val appointmentTime = useCase.uiSupportUtils.formatShortTime(it.date.toLocalTime())

          // Both branches carry the same fields; only the email-confirmation flag picks which
          // expired state the UI receives.
          if (patient.emailConfirmed) {
            AppointmentState.ExpiredAppointment(
              date = appointmentDate,
              time = appointmentTime,
              professionalId = it.professional.id,
              professionalName = it.professional.name,
              professionalAvatar = createAvatar(it.professional.avatarUrl, Gender.OTHER, false)
            )
          } else {
            AppointmentState.ExpiredAppointmentButNeedsEmailValidation(
              date = appointmentDate,
              time = appointmentTime,
              professionalId = it.professional.id,
              professionalName = it.professional.name,
              professionalAvatar = createAvatar(it.professional.avatarUrl, Gender.OTHER, false)
            )
          }
        }
        else -> AppointmentState.None
      }
    }
    // Reached only with no payment-request appointment and no local record: a true flag hides the
    // card, false computes the free-scheduling widget for this patient.
    return if (useCase.subscriptionStatusSource.fetchFlag().await()) {
      AppointmentState.None
    } else {
      useCase.calculateScheduleFreeAppointmentWidget(patient)
    }
  }
}
