/*
 * Provides a default composable slot for a unit screen: a padded column that holds only the
 * measurement-unit category heading, drawn in secondary text color.
 */
package app.consent.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.torravel.mivemex.R

object UnitScreenDefaults {
    val defaultState: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.horizontalPadding, vertical = AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing)
        ) {
            Text(
                text = stringResource(R.string.preference_category_measurement_unit),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.regular.body
            )
        }
    }
}
