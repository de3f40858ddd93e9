/*
 * Names the routes of the patient preferences graph and builds the navigation actions between
 * them. Each nested Route class keeps one shared instance in its companion, and the composables
 * read its route string. For example, ManagePatientConsentsRoute.route.route is
 * "manage_patient_consents". Both NavAction classes pass on the destination route, send popUpTo as
 * extra, and pass the single-top flag.
 */
package app.galbetor

import app.navigation.NavAction
import app.navigation.Route

class GalbeTorNavGraph(route: String) : Route(route) {
    /**
     * Used to open one consent's terms, so its route already ends with the type id as a path
     * segment.
     */
    class ConsentTypeNavArgument(
        route: String,
        popUpTo: String,
        inclusive: Boolean,
        launchSingleTop: Boolean,
        restoreState: Int
    ) : NavAction(destination = route, extra = popUpTo, singleTop = launchSingleTop)

    class ConsentTypeNavArgumentDefaults(
        route: String,
        popUpTo: String,
        inclusive: Boolean,
        launchSingleTop: Boolean,
        restoreState: Int
    ) : NavAction(destination = route, extra = popUpTo, singleTop = launchSingleTop) {
        companion object {
            /**
             * Goes to manage_patient_consents with extra patient_preferences and single-top off.
             * The preferences screen sends it when its consents row is tapped.
             */
            val defaults = ConsentTypeNavArgumentDefaults(
                route = ManagePatientConsentsRoute.route.route,
                popUpTo = GalbeTorRoute.route.route,
                inclusive = false,
                launchSingleTop = false,
                restoreState = 12
            )
        }
    }

    class ManagePatientConsentsRoute(route: String) : Route(route) {
        companion object {
            val route = ManagePatientConsentsRoute(route = "manage_patient_consents")
        }
    }

    class SelsaRoTermsRoute(route: String) : Route(route) {
        companion object {
            val route = SelsaRoTermsRoute(route = "patient_consent_terms")
        }
    }

    class GalbeTorRoute(route: String) : Route(route) {
        companion object {
            val route = GalbeTorRoute(route = "patient_preferences")
        }
    }

    companion object {
        val graph = GalbeTorNavGraph(route = "patient_preferences_graph")
    }
}
