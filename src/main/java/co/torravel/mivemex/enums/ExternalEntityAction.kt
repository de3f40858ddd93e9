package co.torravel.mivemex.enums

/**
 * An action that a partner's sign-up offers; its link names the action by its host, which
 * [codename] matches. Nothing in the code gives the codenames: sign-up with a code takes the host of
 * the app's code sign-up link (`mivemex://signup_with_code`), the partner's own sign-up its like.
 */
enum class ExternalEntityAction(val codename: String) {
    SignUpWithPartner("signup_with_partner"),
    SignUpWithCode("signup_with_code"),
}
