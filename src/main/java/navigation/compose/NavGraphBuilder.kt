/*
 * Extensions that add entries to a navigation graph. dialog adds one composable destination made
 * for ComposeNavigator, and dialogBuilder builds a nested graph from a builder block and adds it.
 * Both attach the given arguments and clear all four transitions, the second only when the built
 * graph is a ComposeGraph.
 */
package navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider

public fun NavGraphBuilder.dialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    val deepLinks = emptyList<NavDeepLink>()
    // getNavigator throws IllegalStateException if this provider has no navigator registered under
    // ComposeNavigator's name.
    val dialogNavigator = provider.getNavigator<ComposeNavigator>(NavigatorProvider.getNameForNavigator(ComposeNavigator::class.java))
    val destination = ComposeNavigator.Destination(dialogNavigator, content).apply {
        this.route = route
        // Each NamedNavArgument destructures into its name and its argument.
        arguments.forEach { (argumentName, argument) ->
            addArgument(argumentName, argument)
        }
        deepLinks.forEach { deepLink ->
            addDeepLink(deepLink)
        }
        // Transitions are left unset
        enterTransition = null
        exitTransition = null
        popEnterTransition = null
        popExitTransition = null
    }
    addDestination(destination)
}


public fun NavGraphBuilder.dialogBuilder(
    startDestination: String,
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    builder: NavGraphBuilder.() -> Unit
) {
    val deepLinks = emptyList<NavDeepLink>()

    // The nested graph shares this builder's provider, and the builder block runs before build, so
    // the arguments go onto the finished graph.
    val destination = NavGraphBuilder(provider = provider, startDestination = startDestination , route = route).apply(builder).build()

    arguments.forEach { (argumentName, argument) ->
        destination.addArgument(argumentName, argument)
    }
    deepLinks.forEach { deepLink ->
        destination.addDeepLink(deepLink)
    }

    // Graphs of any other type keep the transitions they already have.
    if (destination is ComposeGraphNavigator.ComposeGraph) {
        // Transitions are left unset
        destination.enterTransition = null
        destination.exitTransition = null
        destination.popEnterTransition = null
        destination.popExitTransition = null
    }
    addDestination(destination)
}
