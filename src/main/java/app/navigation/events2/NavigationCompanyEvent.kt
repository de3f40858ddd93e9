/*
 * NavigationEvent carrying a uri string; as a data class, events with equal uris compare equal.
 */
package app.navigation.events2

data object NavigationCompanyEvent : NavigationEvent
