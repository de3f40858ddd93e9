/*
 * Parameterless NavigationEvent singleton; as a data object it has readable toString output.
 */
package app.navigation.events2

data object NavigationCredentialsEvent : NavigationEvent
