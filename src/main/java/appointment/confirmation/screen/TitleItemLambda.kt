package appointment.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.Button
import app.ui.button.IconPlacement
import app.events2.NavigationEvent
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Full-width button at the end of the list. It always sends NavigationEvent.GoHomeEvent, and its 40 dp
 * bottom padding leaves space below the last item.
 */
@Composable
fun TitleItemLambda(
  onChange: (NavigationEvent) -> Unit,
) {
  Button(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = AppTheme.dimensions.spacingM, bottom = 40.dp),
    text = stringResource(R.string.go_to_homepage),
    iconPlacement = IconPlacement.NONE,
    onClick = { onChange(NavigationEvent.GoHomeEvent) }
  )
}
