/*
 * Events for navigating up or selecting a partner by its integer id.
 */
package app.navigation.events2

sealed interface PartnersEvent {
    data object NavigateUp : PartnersEvent
    data class PartnerSelected(val id: Int) : PartnersEvent
}
