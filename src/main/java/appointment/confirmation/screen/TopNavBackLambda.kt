package appointment.confirmation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.events2.EmailEvent
import app.actionmenu.ActionItem
import app.actionmenu.ActionMenu
import co.torravel.mivemex.common.ui.R as UiR

/**
 * Same single Exit action as the scheduled screen's top bar, but it reports
 * EmailEvent.GoHomeAccountEvent through onChange.
 */
@Composable
fun TopNavBackLambda(onChange: (EmailEvent) -> Unit) {
  ActionMenu(
    items =
      listOf(
        ActionItem(name = "Exit", icon = painterResource(UiR.drawable.ic_md3_close_24), doAction = { onChange(EmailEvent.GoHomeAccountEvent) }),
      ),
    maxVisible = 1,
  )
}
