package appointment.confirmation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ellerix.ElleRixUiState
import androidx.compose.ui.platform.LocalInspectionMode
import ui.state2.rememberFloatStateHolder
import effects.ScreenEffect
import app.events2.NavigationEvent
import loading.LoadingPage
import screentype.ScreenType
import app.ui.scroll.scrolledOffset
import app.theme.AppTheme
import app.actionmenu.ActionItem
import app.actionmenu.ActionMenu
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR

/**
 * Card holding the three-part scheduled message. The caller's modifier goes on the Surface, so the
 * list item sets the outer spacing.
 */
@Composable
fun ElleRixSurface(
  modifier: Modifier = Modifier,
) {
  // The middle part of the message is drawn in the highlight color
  val message = buildAnnotatedString {
    append(stringResource(R.string.schedule_appointment_confirmation_1))
    withStyle(SpanStyle(color = AppTheme.colors.highlight)) {
      append(stringResource(R.string.schedule_appointment_confirmation_2))
    }
    append(stringResource(R.string.schedule_appointment_confirmation_3))
  }
  Surface(
    modifier = modifier,
    shape = AppTheme.shapes.card,
    color = AppTheme.colors.cardBackground,
  ) {
    Text(message)
  }
}

/**
 * Displays the "Appointment Scheduled" screen: a loader while [uiState] is starting, otherwise a
 * scrollable list with the scheduled message, the appointment details and an action button.
 *
 * @param uiState The state to display.
 * @param onIntent Receives the events raised by the screen.
 * @param onNavigateGraphUpUntilRoot Called when the exit action of the top bar is clicked.
 * @param modifier An optional [Modifier] to apply to the screen.
 */
@Composable
fun ElleRixScreen(
  uiState: ElleRixUiState,
  onIntent: (NavigationEvent) -> Unit,
  onNavigateGraphUpUntilRoot: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Passed to TopNav so the top bar draws its elevation from this shared state.
  val scrollState = rememberFloatStateHolder()
  val listState = rememberLazyListState()
  val isPreview = LocalInspectionMode.current
  ScreenEffect(ScreenType.Default)
  // Keeps the top bar elevation in sync with the list scroll position
  LaunchedEffect(listState.scrolledOffset()) {
    // Skipped in preview mode, so previews never push elevation into the top bar state.
    if (!isPreview) scrollState.setValue(listState.scrolledOffset())
  }
  // Exit in the top bar calls onNavigateGraphUpUntilRoot. The bottom button instead sends
  // NavigationEvent.GoHomeEvent through onIntent.
  Scaffold(
    modifier = modifier,
    topBar = {
      PageWithTitle(
        title = stringResource(R.string.request_sent_title),
        color = AppTheme.colors.topBarBackground,
        topContent = ToolbarContent.Nothing,
        actions = {
          ActionMenu(
            items = listOf(
              ActionItem(name = "Exit", icon = painterResource(UiR.drawable.ic_md3_close_24), doAction = onNavigateGraphUpUntilRoot),
            ),
            maxVisible = 1,
          )
        },
        scrollState = scrollState,
      )
    },
  ) { paddingValues ->
    if (uiState.isStarting) {
      // listState is remembered above this branch, so the scroll position survives switching
      // between the loader and the list.
      Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
        LoadingPage()
      }
    } else {
      // Item order sets the layout: the message card, then the details card, then the back button
      // last.
      LazyColumn(
        modifier = Modifier
          .padding(paddingValues)
          .padding(horizontal = AppTheme.dimensions.screenPadding),
        state = listState,
      ) {
        // The lambda comes from an object, so the same instance is passed on every recomposition.
        item(content = ItemLambdaHolder.ItemLambda)
        item { AppointmentDetailsItemLambda(uiState) }
        item { TitleItemLambda(onIntent) }
      }
    }
  }
}
