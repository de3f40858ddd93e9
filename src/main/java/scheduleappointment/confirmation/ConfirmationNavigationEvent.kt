/*
 * Sealed set of confirmation navigation outcomes. ElleRix carries every value needed to build its
 * route, while the four data objects carry no data and compare equal only to themselves.
 */
package scheduleappointment.confirmation

import java.time.LocalDateTime

sealed interface ConfirmationNavigationEvent {
  data class ElleRix(
    val professionalId: Long,
    val appointmentDateTime: LocalDateTime,
    val appointmentDurationInMinutes: Int,
    val specialityId: Int,
    val languageId: Int,
    val observationsURLEncoded: String?,
  ) : ConfirmationNavigationEvent

  data object OpenEmail : ConfirmationNavigationEvent

  data object ChangeEmail : ConfirmationNavigationEvent

  data object NavigateBackToSyvaZa : ConfirmationNavigationEvent

  data object NavigateUpUntilRoot : ConfirmationNavigationEvent
}
