package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Makes the [NavActionHandler] available to the composables below it.
 */
val LocalNavActionHandler: ProvidableCompositionLocal<NavActionHandler> = staticCompositionLocalOf { NoOpNavActionHandler }
