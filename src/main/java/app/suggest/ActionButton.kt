/*
 * Draws a full-width bottom action area: a strip fading from transparent to white, then a white
 * column with optional centered supporting text above a button that has a trailing arrow icon. Its
 * layout follows the drawer value from rememberDrawerState. When that value is Closed, the
 * supporting text may show and the column gets medium bottom padding; otherwise the text is hidden
 * and the button sits with no bottom padding.
 */
package app.suggest

import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.signup.ui.DrawerValue
import app.signup.ui.rememberDrawerState
import app.ui.button.Button
import app.ui.button.IconPlacement
import co.torravel.mivemex.common.ui.R as UiR

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    supportingText: AnnotatedString? = null
) {
    // Read through a State delegate, so the composable recomposes whenever the drawer value
    // changes and both checks below stay in step.
    val drawerState by rememberDrawerState()
    Column(modifier = modifier.fillMaxWidth()) {
        // Fades the content scrolling underneath into the button area.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.large)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
        )
        // The bottom padding is medium only while the drawer is Closed and 0.dp for any other
        // value, so the button's distance from the bottom edge changes with the drawer.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(
                    start = AppTheme.dimensions.medium,
                    end = AppTheme.dimensions.medium,
                    bottom = if (drawerState == DrawerValue.Closed) AppTheme.dimensions.medium else 0.dp
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium, Alignment.Top)
        ) {
            // The text is shown only if all three checks pass; a null or whitespace-only string is
            // skipped. spacedBy adds its medium gap only between children, so a skipped text
            // leaves no empty gap above the button.
            if (drawerState == DrawerValue.Closed && supportingText != null && !supportingText.isBlank()) {
                Text(
                    text = supportingText,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.small
                )
            }
            // The enabled, loading and onClick arguments are passed straight through, and the icon
            // is always placed after the label.
            Button(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                loading = loading,
                onClick = onClick,
                iconPlacement = IconPlacement.AFTER,
                iconRes = UiR.drawable.ic_figma_arrow_right_alt
            )
        }
    }
}
