package app.events3

/**
 * An input event of the onboarding and sign-up screens.
 */
interface OnboardingEvent
