/*
 * Names each screen of the patient sign-up as a Route string under the parent graph route, which
 * SignUpScaffoldContent uses as the NavHost start destination. Every screen except the welcome one
 * is paired with a NavAction, which navigationEvent hands to NavActionHandler.navigate.
 * SignUpPatientContent compares the current route against these strings, so renaming one changes
 * both the navigation and the top bar.
 */
package signup.navigation

import app.navigation.NavAction
import app.navigation.Route

public object SignUpPatientGraphRoute : Route("sign_up_patient_graph") {

    /**
     * Has no NavAction here. SignUpPatientContent matches it by substring to show the exit bar.
     */
    public object WelcomeRoute : Route("sign_up_patient_welcome")

    public object RestrictionsAndDiseasesRoute : Route("sign_up_patient_restrictions_and_diseases")

    public object NameRoute : Route("sign_up_patient_name")

    public object CompanyRoute : Route("sign_up_patient_company")

    public object BirthdateRoute : Route("sign_up_patient_birthdate")

    public object CountryRoute : Route("sign_up_patient_country")

    /**
     * Reached through CountryErrorDestination. Its bar steps back and shows no progress.
     */
    public object CountryErrorRoute : Route("sign_up_patient_country_error")

    public object GenderRoute : Route("sign_up_patient_gender")

    public object NutritionistWelcomeRoute : Route("sign_up_patient_nutritionist_welcome")

    public object MainConcernRoute : Route("sign_up_patient_main_concern")

    public object ObjectivesRoute : Route("sign_up_patient_objectives")

    public object BodyMeasurementsRoute : Route("sign_up_patient_body_measurements")

    public object HealthConditionsRoute : Route("sign_up_patient_health_conditions")

    public object CredentialsRoute : Route("sign_up_patient_credentials")

    /**
     * Each NavAction only sets destination to its route's string, so its target follows that
     * route.
     */
    public object NutritionistWelcomeDestination : NavAction(
        destination = NutritionistWelcomeRoute.route,
    )

    public object GenderDestination : NavAction(
        destination = GenderRoute.route,
    )

    public object CountryDestination : NavAction(
        destination = CountryRoute.route,
    )

    public object CountryErrorDestination : NavAction(
        destination = CountryErrorRoute.route,
    )

    public object CompanyDestination : NavAction(
        destination = CompanyRoute.route,
    )

    public object BirthdateDestination : NavAction(
        destination = BirthdateRoute.route,
    )

    public object MainConcernDestination : NavAction(
        destination = MainConcernRoute.route,
    )

    public object ObjectivesDestination : NavAction(
        destination = ObjectivesRoute.route,
    )

    /**
     * Its name drops "AndDiseases", but it points at RestrictionsAndDiseasesRoute.
     * NavigationRestrictionsAndDiseases maps to it.
     */
    public object RestrictionsDestination : NavAction(
        destination = RestrictionsAndDiseasesRoute.route,
    )

    public object HealthConditionsDestination : NavAction(
        destination = HealthConditionsRoute.route,
    )

    public object CredentialsDestination : NavAction(
        destination = CredentialsRoute.route,
    )

    public object NameDestination : NavAction(
        destination = NameRoute.route,
    )

    public object BodyMeasurementsDestination : NavAction(
        destination = BodyMeasurementsRoute.route,
    )
}
