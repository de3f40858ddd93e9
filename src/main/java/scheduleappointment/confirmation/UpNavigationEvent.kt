/*
 * Sealed set of up-navigation outcomes, whose only case is NavigateUpUntilRoot.
 */
package scheduleappointment.confirmation

sealed interface UpNavigationEvent {
  data object NavigateUpUntilRoot : UpNavigationEvent
}
