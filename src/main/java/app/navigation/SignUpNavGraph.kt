/*
 * Registers the nested sign-in graph: navigation() groups the destinations under SignInGraph.route
 * and opens SignInRoute first. Each composable pairs a route pattern, whose query placeholders are
 * optional, with an argument list that gives each placeholder its type, nullability and default. A
 * route string that leaves a query out therefore still yields a value. Only the sign-in
 * destination draws its defaults from signInArgs; the others default to null, or to -1 for
 * numbers, through stringArgument and intArgument.
 */
package app.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import signin.SignUpCareScreen
import signup.navigation.CompanyDepartmentEventNavType
import signup.navigation.SignUpCareErrorScreen
import signup.navigation.SignInComposable
import signup.navigation.SignInGraph
import signup.navigation.SignUpComposable
import signup.navigation.SignUpOptionsScreen
import signup.navigation.SignUpPartnerScreen
import signup.navigation.SignUpPartnersScreen
import signup.navigation.SignUpPractitionerScreen
import signup.navigation.SignUpRoute
import signup.navigation.SignUpWithCodeDestination
import signup.navigation.ViewModelScreenRoute

/**
 * The sign-in graph below the splash: sign in and the sign-up screens. Each query argument is read
 * by the destination's view model from its SavedStateHandle; the sign in takes the token and the
 * subscription flag that MivemexActivity was started with as defaults.
 */
fun NavGraphBuilder.signUpNavGraph(
    modifier: Modifier,
    signInArgs: SignInGraph.SignInRoute.SignInArgs,
    navHandler: NavActionHandler,
) {
    // startDestination must equal the route of a destination inside the graph, which is why the
    // sign-in pattern below begins with the same SignInRoute.route.
    navigation(startDestination = SignInGraph.SignInRoute.route, route = SignInGraph.route) {
        // Example: a route ending in ?companyId=7 yields 7 for companyId, while email falls back
        // to signInArgs.email and password to null.
        composable(
            route = SignInGraph.SignInRoute.route +
                "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}" +
                "&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}" +
                "&faqUrl={faqUrl}&password={password}&sign_in_with_email_and_password={sign_in_with_email_and_password}" +
                "&company_and_department_event={company_and_department_event}&show_toast={show_toast}",
            arguments = listOf(
                stringArgument("authentication_token", signInArgs.authenticationToken),
                navArgument("session_activity.subscription_dialog") {
                    // authentication_token and this flag have no placeholder in the pattern, so on
                    // this route they take their defaults from signInArgs.
                    type = NavType.BoolType
                    defaultValue = signInArgs.showSubscriptionDialog
                },
                stringArgument("partnerExternalId", signInArgs.partnerExternalId),
                stringArgument("email", signInArgs.email),
                intArgument("companyId", signInArgs.companyId),
                intArgument("externalEntityIdForSignUp", signInArgs.externalEntityIdForSignUp),
                stringArgument("externalCountryCode", signInArgs.countryCode),
                stringArgument("faqUrl", signInArgs.faqUrl),
                stringArgument("password", null),
                navArgument("sign_in_with_email_and_password") {
                    // Unlike the flag above, this default is fixed at false rather than taken from
                    // signInArgs; a query value of true overrides it.
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("company_and_department_event") {
                    // The custom NavType parses this query value; because it is nullable with a
                    // null default, an absent event reads as null.
                    type = CompanyDepartmentEventNavType
                    nullable = true
                    defaultValue = null
                },
                stringArgument("show_toast", null),
            ),
            content = SignInComposable(modifier)
        )
        // (this, it) passes the composable's AnimatedContentScope and the NavBackStackEntry to the
        // screen object; these routes declare no arguments.
        composable(SignInGraph.SignUpRoute.route) { SignUpOptionsScreen(modifier)(this, it) }
        composable(SignInGraph.SignUpPractitionerRoute.route) { SignUpPractitionerScreen(modifier)(this, it) }
        composable(SignInGraph.SignUpNoneRoute.route) { ViewModelScreenRoute(modifier)(this, it) }
        // Here, and for the partner and care-error screens, the back-stack entry is not passed on;
        // only the modifier is.
        composable(SignInGraph.SignUpPartnersRoute.route) { SignUpPartnersScreen(modifier) }
        // When the route has no externalEntityIdForSignUp, the argument reads -1.
        composable(
            route = SignInGraph.SignUpPartnerRoute.route + "?externalEntityIdForSignUp={externalEntityIdForSignUp}",
            arguments = listOf(intArgument("externalEntityIdForSignUp", null)),
        ) { SignUpPartnerScreen(modifier) }
        composable(SignInGraph.SignUpMivemexCareRoute.route) { SignUpCareScreen(modifier)(this, it) }
        // errorCode stays null when the query leaves it out.
        composable(
            route = SignInGraph.SignUpCareErrorRoute.route + "?errorCode={errorCode}",
            arguments = listOf(stringArgument("errorCode", null)),
        ) { SignUpCareErrorScreen(modifier) }
        composable(
            route = SignInGraph.SignUpWithCodeRoute.route + "?sign_up_code={sign_up_code}",
            arguments = listOf(stringArgument("sign_up_code", null)),
            content = SignUpWithCodeDestination(modifier)
        )
        composable(SignInGraph.SignUpWithCodeFamilyErrorRoute.route, content = SignUpComposable(modifier))
        // The patient sign-up takes most of the sign-in query names plus invitationCode, but none
        // of the sign-in defaults. Each absent value is null, or -1 for companyId and
        // externalEntityIdForSignUp.
        composable(
            route = SignInGraph.PatientSignUpRoute.route +
                "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}" +
                "&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}" +
                "&faqUrl={faqUrl}&invitationCode={invitationCode}",
            arguments = listOf(
                stringArgument("partnerExternalId", null),
                stringArgument("email", null),
                intArgument("companyId", null),
                intArgument("externalEntityIdForSignUp", null),
                stringArgument("externalCountryCode", null),
                stringArgument("faqUrl", null),
                stringArgument("invitationCode", null),
            ),
        ) { SignUpRoute(modifier)(this, it) }
    }
}

/**
 * nullable = true is what allows a null default: Navigation rejects a null default on a
 * non-nullable type when the argument is built.
 */
private fun stringArgument(name: String, default: String?) = navArgument(name) {
    type = NavType.StringType
    nullable = true
    defaultValue = default
}

/** An absent number is -1, as the view models read it. */
private fun intArgument(name: String, default: Int?) = navArgument(name) {
    // IntType cannot be nullable, so a null default becomes -1. For example,
    // intArgument("companyId", 42) gives 42 when the query omits it, and intArgument("companyId",
    // null) gives -1.
    type = NavType.IntType
    defaultValue = default ?: -1
}
