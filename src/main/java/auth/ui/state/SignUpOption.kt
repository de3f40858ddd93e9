package auth.ui.state

/** The way of signing up that a person picks on the sign-up options screen. */
enum class SignUpOption {
    CARE,
    MIVEMEX_CARE_INVITE_CODE,
    PARTNER,
    DIETITIAN,
    NONE,
}
