package app.consent.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.support.colors
import app.ui.support.dimens
import app.ui.support.typographies
import co.torravel.mivemex.R

object UnitScreenDefaults {
    /**
     * A composable lambda held in a val, so the same instance can be handed over wherever screen
     * content is expected.
     */
    val defaultState: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = dimens.horizontalPadding, vertical = dimens.contentSpacing),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(dimens.contentSpacing)
        ) {
            Text(
                text = stringResource(R.string.text_unit_screen_title),
                color = colors.secondaryText,
                style = typographies.regular.body
            )
        }
    }
}
