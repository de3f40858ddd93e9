package signup.navigation

import android.net.Uri
import app.navigation.NavAction
import app.navigation.Route
import app.navigation.SignInFlowArgs
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import com.google.gson.Gson

/**
 * The sign-in graph: sign in and every sign-up screen, with the actions that lead between them.
 * The query arguments of each route are the keys that the screens' view models read from their
 * SavedStateHandle.
 */
object SignInGraph : Route("sign_in_graph") {

    object SignInRoute : Route("sign_in") {

        /**
         * What MivemexActivity was started with. The sign-in destination takes the token and the
         * subscription flag as its argument defaults; the splash screen picks the first screen
         * from [flowOfSignIn].
         */
        data class SignInArgs(
            val authenticationToken: String? = null,
            val showSubscriptionDialog: Boolean = false,
            val partnerExternalId: String? = null,
            val email: String? = null,
            val companyId: Int? = null,
            val externalEntityIdForSignUp: Int? = null,
            val countryCode: String? = null,
            val faqUrl: String? = null,
            val referralCode: String? = null,
            val appLink: String? = null,
        ) {
            private val appLinkUri: Uri? get() = appLink?.let(Uri::parse)

            /**
             * The code of a sign-up app link: its "code" query parameter, else its last path
             * segment.
             */
            val signUpCode: String?
                get() = appLinkUri?.let { it.getQueryParameter("code") ?: it.lastPathSegment }

            /**
             * A care app link opens the care sign-up, any other app link the sign-up with its
             * code, and a partner referral the partner sign-up; everything else the sign in.
             */
            val flowOfSignIn: SignInFlowArgs
                get() = when {
                    appLinkUri?.pathSegments?.contains("care") == true -> SignInFlowArgs.MIVEMEX_CARE
                    appLink != null -> SignInFlowArgs.SIGN_UP_CODE
                    referralCode != null && externalEntityIdForSignUp != null && externalEntityIdForSignUp != -1 ->
                        SignInFlowArgs.PARTNER
                    else -> SignInFlowArgs.NORMAL
                }
        }
    }

    object SignUpRoute : Route("sign_up")

    object SignUpPractitionerRoute : Route("sign_up_practitioner")

    object SignUpNoneRoute : Route("sign_up_none")

    object SignUpPartnersRoute : Route("sign_up_partners")

    object SignUpPartnerRoute : Route("sign_up_partner")

    object SignUpWithCodeRoute : Route("sign_up_with_code")

    object SignUpWithCodeFamilyErrorRoute : Route("sign_up_with_code_family_error")

    object SignUpMivemexCareRoute : Route("sign_up_care")

    object SignUpCareErrorRoute : Route("sign_up_care_error")

    object PatientSignUpRoute : Route("patient_sign_up")

    object ActionSignInRoute : NavAction(destination = SignInRoute.route, singleTop = true)

    /** From the sign in to the choice of how to sign up. */
    object SignUpError : NavAction(destination = SignUpRoute.route)

    object ActionSignUpMivemexCare : NavAction(destination = SignUpMivemexCareRoute.route)

    object ActionSignUpWithCode : NavAction(destination = SignUpWithCodeRoute.route)

    object ActionSignUpPartners : NavAction(destination = SignUpPartnersRoute.route)

    object ActionSignUpPractitioner : NavAction(destination = SignUpPractitionerRoute.route)

    object ActionSignUpNone : NavAction(destination = SignUpNoneRoute.route)

    object ActionSignUpWithCodeFamilyError : NavAction(destination = SignUpWithCodeFamilyErrorRoute.route)

    data class ActionSignUpPartnersToSignUpPartner(val sourceCode: Int) : NavAction(
        destination = "${SignUpPartnerRoute.route}?externalEntityIdForSignUp=$sourceCode"
    )

    data class ActionSignUpCareError(val errorCode: String?) : NavAction(
        destination = withQuery(SignUpCareErrorRoute.route, "errorCode" to errorCode)
    )

    /**
     * Back to the sign in after a sign-up: with the new credentials, it signs in at once; with a
     * message, it shows it.
     */
    class SignInAction(args: NavigationSignIn.Args?) : NavAction(
        destination = when (args) {
            is NavigationSignIn.Args.LogIn -> withQuery(
                SignInRoute.route,
                "email" to args.email,
                "password" to args.password,
                "sign_in_with_email_and_password" to "true",
                "company_and_department_event" to Gson().toJson(args.companyAndDepartmentEvent)
            )
            is NavigationSignIn.Args.WithMessage -> withQuery(SignInRoute.route, "show_toast" to Uri.encode(args.message))
            null -> SignInRoute.route
        },
        singleTop = true
    )

    fun createSignUpPatientAction(
        sourceCode: Int? = null,
        externalId: String? = null,
        email: String? = null,
        companyId: Int? = null,
        countryCode: String? = null,
        faqUrl: String? = null,
        invitationI: String? = null,
    ): NavAction = object : NavAction(
        destination = withQuery(
            PatientSignUpRoute.route,
            "partnerExternalId" to externalId,
            "email" to email,
            "companyId" to companyId?.toString(),
            "externalEntityIdForSignUp" to sourceCode?.toString(),
            "externalCountryCode" to countryCode,
            "faqUrl" to faqUrl,
            "invitationCode" to invitationI
        )
    ) {}

    /** The route with the given query arguments, those without a value left out. */
    internal fun withQuery(route: String, vararg arguments: Pair<String, String?>): String {
        val query = arguments.filter { it.second != null }
            .joinToString("&") { (name, value) -> "$name=${Uri.encode(value)}" }
        return if (query.isEmpty()) route else "$route?$query"
    }
}
