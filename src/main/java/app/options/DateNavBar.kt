/*
 * Builds the meal-plan screen from a page scaffold whose title comes from a string resource. The
 * content is a date stepper, and the top bar holds a pencil icon that triggers meal creation.
 * Every callback and flag goes straight through to the scaffold, the stepper or the icon. The only
 * thing the composable keeps is a remembered interaction source for the icon's click.
 */
package app.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.support.PageScaffold
import app.actionmenu.Stepper

@Composable
internal fun DateNavBar(
  dateTitle: String,
  onCreateMealActionClick: () -> Unit,
  onNextDayClick: () -> Unit,
  onPreviousClick: () -> Unit,
  enabled: Boolean,
  visible: Boolean,
  onNavigationUp: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Remembered so one source survives recomposition; clickable gets it with a null indication, so
  // tapping the pencil draws no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  // The icon's box uses minimumInteractiveComponentSize, so its touch target is at least the
  // Material minimum even if the drawable is smaller.
  PageScaffold(
    title = stringResource(R.string.meal_plan_activity_title),
    modifier = modifier,
    content = {
      Stepper(
        text = dateTitle,
        onNextClick = onNextDayClick,
        onPreviousClick = onPreviousClick,
        enabled = enabled,
        visible = visible
      )
    },
    onNavigationUp = onNavigationUp,
    topBar = {
      Box(
        modifier = Modifier
          .minimumInteractiveComponentSize()
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onCreateMealActionClick
          ),
        contentAlignment = Alignment.Center
      ) {
        Image(
          painter = painterResource(R.drawable.note_pencil),
          contentDescription = null
        )
      }
    }
  )
}
