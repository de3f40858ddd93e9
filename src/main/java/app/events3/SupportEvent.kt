/*
 * A top-level OnSupport object, an OnboardingEvent with no payload.
 */
package app.events3

data object OnSupport : OnboardingEvent
