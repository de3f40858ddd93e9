package app.navigation.events2

/**
 * A navigation step of the patient sign-up flow. Not sealed: its events live in several packages.
 */
interface NavigationEvent
