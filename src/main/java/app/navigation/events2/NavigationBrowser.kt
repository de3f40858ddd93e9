/*
 * Another parameterless NavigationEvent singleton, distinguished from the others only by type.
 */
package app.navigation.events2

data class NavigationBrowser(val uri: String) : NavigationEvent
