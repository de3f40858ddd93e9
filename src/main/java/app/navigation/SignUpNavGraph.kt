package app.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import signup.navigation.CompanyDepartmentEventNavType
import signup.navigation.SignInComposable
import signup.navigation.SignInGraph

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
    navigation(startDestination = SignInGraph.SignInRoute.route, route = SignInGraph.route) {
        composable(
            route = SignInGraph.SignInRoute.route +
                "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}" +
                "&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}" +
                "&faqUrl={faqUrl}&password={password}&sign_in_with_email_and_password={sign_in_with_email_and_password}" +
                "&company_and_department_event={company_and_department_event}&show_toast={show_toast}",
            arguments = listOf(
                stringArgument("authentication_token", signInArgs.authenticationToken),
                navArgument("session_activity.subscription_dialog") {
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
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("company_and_department_event") {
                    type = CompanyDepartmentEventNavType
                    nullable = true
                    defaultValue = null
                },
                stringArgument("show_toast", null),
            ),
            content = SignInComposable(modifier)
        )
    }
}

private fun stringArgument(name: String, default: String?) = navArgument(name) {
    type = NavType.StringType
    nullable = true
    defaultValue = default
}

/** An absent number is -1, as the view models read it. */
private fun intArgument(name: String, default: Int?) = navArgument(name) {
    type = NavType.IntType
    defaultValue = default ?: -1
}
