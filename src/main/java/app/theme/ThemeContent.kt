/*
 * Wraps composable content so it runs with LocalRippleConfiguration set to
 * AppTheme.defaultLocalProviders. themedSurface constructs it and calls it straight away as
 * MaterialTheme content.
 */
package app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class ThemeContent(
    val content: @Composable () -> Unit
) {

    /**
     * The opt-in is needed because LocalRippleConfiguration is marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalRippleConfiguration provides AppTheme.defaultLocalProviders, content)
    }
}
