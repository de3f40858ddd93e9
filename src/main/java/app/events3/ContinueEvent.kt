/*
 * A top-level OnNext object that implements OnboardingEvent directly, outside any sealed step
 * interface.
 */
package app.events3

data object OnNext : OnboardingEvent
