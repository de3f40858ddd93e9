package app.filter.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Object to hold composable instances that don't have any dynamic input parameters
 * to make composables re-composable only by compose and not also by their lambdas.
 */
object ComposableCache {

    /**
     * This is held as one val so every caller gets the same lambda instance. Text, typography and
     * colors are read from resources and composition locals when it runs.
     */
    val titleComposable: @Composable () -> Unit = {
        val title = stringResource(R.string.subscription_filter_prompt)
        val typography = AppTheme.LocalTypography.current
        val colors = AppTheme.LocalColors.current
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.5.dp),
            color = colors.textSecondary,
            style = typography.body.medium
        )
    }

    /**
     * The text is passed in as a parameter rather than captured, so this one instance serves every
     * caller.
     */
    val textComposable: @Composable (String) -> Unit = { text ->
        text.titleText()
    }
}
