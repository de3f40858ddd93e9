package auth.ui.state

/**
 * The category of a custom expertise entered in sign-up (ExpertiseInputState.Custom).
 */
enum class ExpertiseCategory2 {
    RESTRICTION,
    CHRONIC_DISEASE,
    HEALTH_CONDITION
}
