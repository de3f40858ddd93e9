package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the activity's composition-wide [CoroutineScope] available to the composables below it.
 * Without a provider, it is [EmptyCoroutineScope], which fails on first use.
 */
val LocalAppCoroutineScope: ProvidableCompositionLocal<CoroutineScope> =
        staticCompositionLocalOf { EmptyCoroutineScope }
