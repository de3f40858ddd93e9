package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * Makes the [NavHostController] available to the composables below it.
 */
val LocalNavController: ProvidableCompositionLocal<NavHostController?> =
        staticCompositionLocalOf { null }
