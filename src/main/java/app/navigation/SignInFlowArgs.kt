package app.navigation

/**
 * Which screen the splash leads to: plain sign in, care sign-up, partner sign-up or sign-up with
 * a code.
 */
enum class SignInFlowArgs {
    NORMAL,
    MIVEMEX_CARE,
    PARTNER,
    SIGN_UP_CODE,
}
