package welcome

import app.events3.OnboardingEvent

/** What the sign-up's welcome step asks for: on to the first step of the form. */
enum class WelcomeIntent : OnboardingEvent {
    NAVIGATE_TO_DETAIL,
}
