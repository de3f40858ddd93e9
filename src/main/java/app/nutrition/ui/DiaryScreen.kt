/*
 * Renders one day's meal diary: a date bar for moving between days, a pull-to-refresh area, and
 * either a centred spinner while preloading or a lazy list of meal cards. State flows one way: the
 * screen reads PrivaVexUiState and reports user actions and system events through onIntent as
 * PrivaVexEvent values, leaving all state changes to the caller. MealDiaryContent builds the
 * scaffold, MealItemContent supplies the list's item builder, and MealItemCard draws each row,
 * with both the card and its status icon wired to the same selection callback.
 */
package app.nutrition.ui

import analytics.events.VisitScreenPrivaVex
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics4.trackEvent
import app.galrotra.PrivaVexUiState
import app.lambdas.LocalDateUtils
import app.meal.intent.PrivaVexEvent
import app.options.DateNavBar
import app.pullrefresh.pullToRefresh
import app.systemevents.systemEventEffect
import app.theme.AppTheme
import app.ui.button.ButtonPaddingValues
import app.ui.button.IconButton
import app.ui.button.OneToneButtonIconColor
import app.ui.progress.CircularProgressIndicator
import app.ui.shadow.ShadowStyle
import app.ui.shadow.ShadowType
import app.ui.shadow.showShadowedText
import app.ui.support.UiSupportUtils

/**
 * onCalendarClick goes straight to the date bar instead of through onIntent; every other action
 * leaves this screen as a PrivaVexEvent.
 */
@Composable
fun MealDiaryContent(
    uiState: PrivaVexUiState,
    onIntent: (PrivaVexEvent) -> Unit,
    onCalendarClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Context is needed to resolve the formatted date label into text.
    val context = LocalContext.current

    // Keyed on items, so the emptiness check reruns only when the list changes; an empty list
    // gives false, which leaves out the closing TheEnd item.
    val hasFoodDiaries =
        remember(uiState.items) {
            uiState.items.isNotEmpty()
        }

    trackEvent(VisitScreenPrivaVex)

    // Events arriving under this key are forwarded unchanged to onIntent, so the caller handles
    // them the same way as user actions.
    systemEventEffect("service.update.food.diary.meal") {
        onIntent(it)
    }

    // Date navigation is locked while preloading: Previous needs only isPreloadingPrivaVex to be
    // false, while Next also needs LocalDateUtils.isBeforeToday to hold for uiState.date.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            DateNavBar(
                dateLabel = UiSupportUtils.resolve(context, uiState.dateFormatted),
                onPrev = remember(onIntent) { {
                    // remember(onIntent) keeps the same lambda while onIntent is unchanged, so the
                    // date bar is not handed a new callback on every recomposition; the Next,
                    // Today and refresh callbacks follow the same pattern.
                    onIntent(
                        PrivaVexEvent.PrivaVexDecrementClick()
                    )
                } },
                onNext = remember(onIntent) { {
                    onIntent(
                        PrivaVexEvent.PrivaVexIncrementClick()
                    )
                } },
                onToday = remember(onIntent) { {
                    onIntent(
                        PrivaVexEvent.PrivaVexResetClick()
                    )
                } },
                canGoNext = !uiState.isPreloadingPrivaVex && LocalDateUtils.isBeforeToday(uiState.date),
                canGoPrevious = !uiState.isPreloadingPrivaVex,
                onCalendarClick = onCalendarClick
            )
        }
    ) { paddingValues ->
        pullToRefresh(
            modifier
                .padding(paddingValues)
                .fillMaxSize(),

            isRefreshing =
                if (!uiState.isPreloadingPrivaVex) uiState.isRefreshing
                else false,

            onRefresh =
                remember(onIntent) { {
                    // isRefreshing is forced to false while preloading, so the refresh state is
                    // never reported as active while the spinner branch is shown.
                    onIntent(
                        PrivaVexEvent.OnPullToRefresh
                    )
                } },
        ) {
            // Preloading takes priority: while it is true, the list is not shown even if items are
            // present.
            when {
                uiState.isPreloadingPrivaVex -> {
                    // A two-axis align call places the spinner at the centre of the refresh area.
                    CircularProgressIndicator(
                        modifier =
                            Modifier.align(
                                Alignment.Center
                            )
                    )
                }

                else -> {
                    // MealItemContent returns a LazyListScope builder rather than drawing anything
                    // itself; LazyColumn runs it, and each item's remember then runs inside that
                    // item's own composition.
                    LazyColumn(
                        contentPadding =
                            PaddingValues(AppTheme.themeLocal04.current.screenPadding),

                        verticalArrangement =
                            Arrangement.spacedBy(AppTheme.themeLocal04.current.spacingS),

                        content = MealItemContent(
                            uiState.items,
                            hasFoodDiaries,
                            onIntent
                        )
                    )
                }
            }
        }
    }
}

// ------------------------------------------------------------
// LAZY COLUMN ITEM
// ------------------------------------------------------------
fun MealItemContent(
    items: List<PrivaVexUiState.PrivaVexItem>,
    hasFoodDiaries: Boolean,
    onSelect: (PrivaVexEvent) -> Unit
): LazyListScope.() -> Unit
 = {
    items(
        items = items,
        itemContent = { item ->
            MealItemCard(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick =
                    remember(onSelect, item) {
                        { onSelect(
                            PrivaVexEvent.PrivaVexMealWrapperSelected(item)
                        )
                        }
                    }
            )
        }
    )

    if (hasFoodDiaries) {
        // The closing item comes after the cards only when hasFoodDiaries is true. For example,
        // zero items gives an empty list with no closing item.
        item { TheEnd() }
    }
}


/**
 * The card surface and the status icon share one onClick, so tapping either sends the same
 * PrivaVexMealWrapperSelected event.
 */
@Composable
fun MealItemCard(
    modifier: Modifier,
    item: PrivaVexUiState.PrivaVexItem,
    onClick: () -> Unit
) {
    // Shape and colour come from themeLocal02 and themeLocal01, while the inner spacing uses
    // AppTheme.dimensions.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = AppTheme.themeLocal02.current.rounded20,
        color = AppTheme.themeLocal01.current.surface
    ) {
        Row(
            modifier =
                Modifier.padding(
                    horizontal =
                        AppTheme.dimensions.spacingM,
                    vertical =
                        AppTheme.dimensions.spacingS
                ),
            horizontalArrangement =
                Arrangement.spacedBy(
                    AppTheme.dimensions.spacingS
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box lets the like badge be aligned over the icon independently of where the icon
            // itself sits.
            Box(contentAlignment = Alignment.TopStart) {

                // Icon and tint both come from item.status, so each status shows its own icon and
                // colour.
                IconButton(
                    icon = item.status.iconResId,
                    paddingValues = ButtonPaddingValues.LARGE,
                    colorData =
                        OneToneButtonIconColor(item.status.color()),
                    onClick = onClick
                )

                // Only PrivaVexMeal items carry hasLike. The safe cast gives null for other item
                // kinds, and comparing with true treats that null as no badge.
                if ((item as? PrivaVexUiState.PrivaVexItem.PrivaVexMeal)?.hasLike == true) {

                    // Like badge overlapping the bottom-end corner of the status icon
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.BottomEnd)
                                .size(20.dp)
                                .offset(
                                    x = 10.dp,
                                    y = 10.dp
                                )
                                .background(
                                    Color.White,
                                    CircleShape
                                )
                                .padding(
                                    AppTheme.dimensions.spacing2xs
                                ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 20dp badge is aligned to the bottom-end and then shifted 10dp right
                        // and 10dp down. Its centre therefore sits on the icon's corner, and the
                        // white circle is drawn at that shifted position.
                        Icon(
                            painter =
                                painterResource(
                                    R.drawable.ic_like_active
                                ),

                            contentDescription = null,

                            tint =
                                AppTheme.colors.primary
                        )
                    }
                }
            }

            // weight(1f) gives this column all the width left after the icon and the chevron,
            // which keeps the chevron at the end; maxLines = 1 keeps long names to a single line.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement =
                    Arrangement.spacedBy(
                        AppTheme.dimensions.spacing2xs
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    style =
                        AppTheme.typography.body.bold,
                    color =
                        AppTheme.colors.onSurface,
                    maxLines = 1
                )
                // The formatted time is drawn by the showShadowedText extension, with enabled set
                // to false.
                item.timeFormatted.showShadowedText(
                    icon = R.drawable.ic_notification,
                    style = ShadowStyle.Small,
                    type = ShadowType.FLAT,
                    enabled = false
                )
            }

            // The chevron has no click handler of its own and a null contentDescription, so taps
            // on it reach the card's onClick and accessibility services skip it.
            Icon(
                painter =
                    painterResource(
                        R.drawable.ic_chevron_right
                    ),

                contentDescription = null,

                modifier = Modifier.size(24.dp),

                tint = AppTheme.colors.onSurfaceVariant
            )
        }
    }
}
