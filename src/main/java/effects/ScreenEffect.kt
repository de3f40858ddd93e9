package effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.Swatches
import screentype.ScreenType

/** Sets the system bars for a screen of the given type while the screen is composed. */
@Composable
fun ScreenEffect(type: ScreenType) {
    when (type) {
        ScreenType.Default -> AppTheme.applySystemBars(darkTheme = true, surfaceColor = Swatches.swatch28, surfaceContentColor = Color.White)
    }
}
