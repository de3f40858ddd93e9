/*
 * Holds the one lazy-list item that ScreenScaffold places in its list content. The item is a
 * centered column that stacks the screen icon above the description text, with extra-large theme
 * spacing between them.
 */
package app.compose.invoke

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Because contentLambda is a val in an object, item() receives the same lambda instance on every
 * recomposition.
 */
object HomeComposables {

    // List item showing the screen icon above the description text.
    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both composables are defined in HomeScreen.kt, and the order here puts the icon
            // above the text.
            ScreenIcon()
            ScreenDescription()
        }
    }
}
