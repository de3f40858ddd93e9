/*
 * A data-free onboarding event whose every use is the same object.
 */
package app.events3

data object OnOtherLogin : OnboardingEvent
