package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates along [directions] only when the current destination or the graph knows its action, so a
 * second tap after the screen has changed (or an action the graph does not hold) is ignored instead of
 * throwing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    val known = currentDestination?.getAction(directions.actionId) != null ||
        graph.getAction(directions.actionId) != null ||
        graph.findNode(directions.actionId) != null
    if (known) navigate(directions)
}
