/*
 * Holds two reusable composable lambdas for entry rows. One shows a string as single-line primary
 * text in the theme's medium book style. The other draws a drawable resource as a theme-tinted
 * icon.
 */
package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object EntryComposables {
    val textFieldComposable: @Composable (String) -> Unit = { text ->
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            style = AppTheme.typography.book.sizeMd
        )
    }

    /**
     * The padding is applied after size(24.dp), so the painter draws in an 18dp area. A null
     * content description leaves the icon without an accessibility label.
     */
    val iconComposable: @Composable (Int) -> Unit = { iconResId ->
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(3.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}
