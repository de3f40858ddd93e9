package auth.ui.state

/**
 * The category of a custom expertise entered in sign-up (ExpertiseInputState.Custom).
 */
enum class CustomExpertiseCategory {
    RESTRICTION,
    CHRONIC_DISEASE,
    HEALTH_CONDITION
}
