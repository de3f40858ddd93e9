/*
 * Shows one day of the food diary and opens the meal editor from it. rememberMainState turns a
 * navigation event in the state into editor arguments and navigates once the view is started.
 * PrivaVexScreen draws the day and sends every tap or pull to onIntent as a PrivaVexEvent, so the
 * day, refresh and selection change only through the state that comes back.
 */
package co.torravel.mivemex.privavex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import androidx.navigation.Navigation
import app.galrotra.PrivaVexUiState
import app.lambdas.isToday
import app.lambdas.toUtcMillis
import app.meal.intent.PrivaVexEvent
import app.privavex.mealedit.MealSaveAction
import app.pullrefresh.pullToRefresh
import app.theme.AppTheme
import app.ui.event.EventEffect
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import java.time.ZoneId
import privavex.ui.host.ActionPatientPrivaVexToPatientCreatePrivaVexMeal
import privavex.ui.host.ActionPatientPrivaVexToPatientUpdatePrivaVexMeal

/**
 * The day's state as the screen shows it. A navigation event of the state opens the meal editor
 * (a new meal, or the chosen diary or planned meal) on the fragment's nav controller once the view
 * is started; onNavigationEventConsumed then clears it.
 */
@Composable
fun rememberMainState(
    uiState: PrivaVexUiState,
    lifecycleOwner: LifecycleOwner,
    onNavigationEventConsumed: () -> Unit,
): PrivaVexUiState {
    // The host view of this composition, from which the NavController is looked up.
    val view = LocalView.current
    // Resolved during composition, so the editor gets the date text the screen shows at the moment
    // the event is handled.
    val subtitle = UiSupportUtils.resolveUiText(LocalContext.current, uiState.dateFormatted)
    // A new meal's date-time is turned into millis in the device's zone, while an existing meal's
    // date goes through toUtcMillis. For an update exactly one id is set: the diary meal's id when
    // isMeal is false, else the plan meal's id, with -1L in the other.
    EventEffect(uiState.processNavigationEvent, onNavigationEventConsumed) { action ->
        val directions = when (action) {
            is MealSaveAction.CreatePrivaVexMeal -> ActionPatientPrivaVexToPatientCreatePrivaVexMeal(
                dateTimeInMillis = action.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                subtitle = subtitle,
            )
            // isMeal: a planned meal not yet in the diary, opened by its plan meal's id.
            is MealSaveAction.UpdatePrivaVexMeal -> ActionPatientPrivaVexToPatientUpdatePrivaVexMeal(
                fromPrivaVexMealId = if (action.isMeal) -1L else action.localId,
                fromUnvalidatedMealId = if (action.isMeal) action.localId else -1L,
                dateInUtcMillis = action.mealDateTime.toUtcMillis(),
                subtitle = subtitle,
            )
        }
        // Navigation.findNavController walks up from the view to the NavController that hosts it;
        // withStarted holds the call until the lifecycle is at least STARTED.
        lifecycleOwner.withStarted { Navigation.findNavController(view).navigate(directions) }
    }
    // Returns the state unchanged; the call exists for its navigation effect.
    return uiState
}

/**
 * The diary's day: the date with the previous and next day (none after today) and a new meal,
 * then the day's meals, pulled down to sync.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivaVexScreen(uiState: PrivaVexUiState, onIntent: (PrivaVexEvent) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled while the day is preloading, so the day cannot change mid-load.
            TextButton(
                onClick = { onIntent(PrivaVexEvent.OnPreviousDay) },
                enabled = !uiState.isPreloadingPrivaVex,
            ) { Text(stringResource(R.string.food_diary_previous_day)) }
            Text(
                text = UiSupportUtils.resolveUiText(context, uiState.dateFormatted),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface,
            )
            // Also disabled on today, so the diary never moves to a later day.
            TextButton(
                onClick = { onIntent(PrivaVexEvent.OnNextDay) },
                enabled = !uiState.isPreloadingPrivaVex && !uiState.date.isToday(),
            ) { Text(stringResource(R.string.food_diary_next_day)) }
        }
        TextButton(onClick = { onIntent(PrivaVexEvent.OnCreateNewPrivaVexMeal) }) {
            Text(stringResource(R.string.activity_create_food_diary_meal_title))
        }
        // Forced off while preloading, so the pull indicator and the centred spinner never show
        // together.
        pullToRefresh(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = !uiState.isPreloadingPrivaVex && uiState.isRefreshing,
            onRefresh = { onIntent(PrivaVexEvent.OnPullToRefresh) },
        ) {
            // Preloading is checked first, so the spinner replaces the list even when old items
            // remain; the empty message shows only once loading is over.
            when {
                uiState.isPreloadingPrivaVex -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                uiState.items.isEmpty() -> Text(
                    text = stringResource(R.string.food_diary_daily_empty_description),
                    modifier = Modifier.align(Alignment.Center),
                )
                else -> Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Every meal is composed at once in a scrolling Column, not lazily. The click
                    // sits before the padding, so the whole padded row takes the tap.
                    uiState.items.forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onIntent(PrivaVexEvent.OnPrivaVexMealWrapperSelected(item)) }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // contentDescription is null, so screen readers skip the status icon.
                            Icon(
                                painter = painterResource(item.status.iconResId),
                                contentDescription = null,
                                tint = item.status.color(),
                            )
                            // The name takes the remaining width, which keeps the time at the
                            // row's end.
                            Text(item.name, modifier = Modifier.weight(1f), color = AppTheme.colors.onSurface)
                            Text(item.timeFormatted, color = AppTheme.colors.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    }
}
