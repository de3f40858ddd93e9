/*
 * Shows the list of reasons for cancelling an appointment and a bottom button that confirms the
 * cancellation. CancelAppointmentReasonsScreen draws the screen from uiState and sends every
 * selection and text edit out through onIntent as a CancelEvent. Which row is checked comes from
 * uiState.selectedReason, not from local state. The bottom bar measures its own height into state,
 * and the list reads that height as bottom padding so its last rows can scroll clear of the bar.
 * Keyboard state makes the bar and those paddings smaller, and while uiState.starting is true only
 * a spinner is shown.
 */
package app.scheduling.callbacks

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.actionmenu.PageWithTitle
import co.torravel.mivemex.R
import ui.state2.rememberFloatStateHolder
import cancelevent.CancelEvent
import app.cancelappointment.CancelAppointmentReasonsUiState
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason
import app.dialog.ToggleListItem
import app.dialog.ToggleListItemDefaults
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.Button
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import app.ui.progress.CircularProgressIndicator
import app.ui.scroll.scrolledOffset
import kotlinx.coroutines.launch

/**
 * A toggle row for a free-text reason, whose text field is composed only while the row is
 * selected. The text itself is held by the caller, so it survives when the row is unchecked and
 * checked again. The text field follows enabled, and so does the row.
 */
@Composable
fun OtherReasonItem(
    modifier: Modifier,
    value: TextFieldValue,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onHeightChange: (Int) -> Unit,
    enabled: Boolean
) {
    // The size-change listener runs once the 100 ms animation ends and gives the change in pixels.
    // For example, growing from 56 px to 224 px reports 168. A collapse, which happens while
    // selected is false, reports nothing.
    ToggleListItem(
        modifier.animateContentSize(animationSpec = tween(durationMillis = 100)) { initialValue, targetValue ->
            // Reports how much the item grew once the text field has been expanded
            if (selected) onHeightChange(targetValue.height - initialValue.height)
        },
        enabled,
        selected,
        onSelectedChange,
        colors = ToggleListItemDefaults.colors(AppTheme.colors.cardBackground, Color.Transparent)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.spacingL, vertical = AppTheme.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
        ) {
            Text(
                text = stringResource(R.string.other),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body.regular
            )
            // Because of this condition, the field appears and disappears with selection, and that
            // change in size is what animateContentSize animates.
            if (selected) {
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled
                )
            }
        }
    }
}

/**
 * A toggle row showing the option's string resource. It hands the new checked value to
 * onSelectedChange, and the screen's handler ignores that value.
 */
@Composable
fun ReasonItem(
    reason: CancelReason.ResourceReason,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    ToggleListItem(
        Modifier.fillMaxWidth(),
        enabled,
        selected,
        onSelectedChange,
        colors = ToggleListItemDefaults.colors(AppTheme.colors.cardBackground, Color.Transparent)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.spacingL, vertical = AppTheme.dimensions.spacingM),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource(reason.messageResId),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body.regular
            )
        }
    }
}

/**
 * Shows two lines of text, each formatted with name. The bottom padding adds to the list's own
 * item spacing.
 */
@Composable
fun CancelReasonsHeader(name: String) {
    Column(
        modifier = Modifier.padding(bottom = AppTheme.dimensions.spacingL),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
    ) {
        Text(
            text = stringResource(R.string.nfacta_cancel_question, name),
            color = AppTheme.colors.textHeadline,
            style = AppTheme.typography.body.bold
        )
        Text(
            text = stringResource(R.string.nfacta_cancel_anon, name),
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingTiny),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption.regular
        )
    }
}

/**
 * Builds the screen from uiState, and the result depends on several things together. Scroll
 * position is passed to the top bar. The measured bottom bar height and keyboard state set the
 * list's padding. Growth of the "other" row drives a scroll animation, so the list responds to
 * changes in its own content.
 */
@Composable
fun CancelAppointmentReasonsScreen(
    uiState: CancelAppointmentReasonsUiState,
    onIntent: (CancelEvent) -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The density is captured during composition so that the layout and scroll callbacks, which
    // run later, can convert between dp and pixels.
    val density = LocalDensity.current
    val dimens = AppTheme.dimensions
    // This holder is given to PageWithTitle as its scrollState and is filled from the list's
    // offset below.
    val pageScrollState = rememberFloatStateHolder()
    val composableScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val keyboardState by keyboardAsState()
    // This value stays at 0.dp until the bar is first laid out, so the first frame falls back to
    // the minimum bottom content padding of spacingL.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    val layoutDirection = LocalLayoutDirection.current
    val selectedReason = uiState.selectedReason
    // No selection gives false, and any ResourceReason gives true, because the cast yields null
    // and null != true. For Other, the text must not be blank: Other("  ") gives false and
    // Other("late") gives true.
    val enabled = remember(selectedReason) {
        selectedReason != null &&
                (selectedReason as? CancelReason.Other)?.value?.isBlank() != true
    }
    // The text field value is seeded once from a stored Other reason and saved across
    // configuration changes. There are no keys, so later uiState updates never overwrite what the
    // user typed.
    val otherText = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue((selectedReason as? CancelReason.Other)?.value.orEmpty()))
    }
    // scrollOffset is read during composition so that the effect restarts each time it changes,
    // copying the latest offset into pageScrollState.
    val scrollOffset = listState.scrolledOffset()
    LaunchedEffect(scrollOffset) {
        pageScrollState.setValue(listState.scrolledOffset())
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                stringResource(R.string.cancel_appointment),
                Modifier.fillMaxWidth(),
                Color.White,
                onBack = onNavigate,
                scrollState = pageScrollState
            )
        },
        floatingActionButton = {
            if (!uiState.starting) {
                // A click does nothing unless enabled is true and a reason is selected.
                // CancelEvent.OnCancelAppointment carries no reason of its own. Each layout pass
                // writes the bar's height in dp, which recomposes the list's padding.
                CancelAppointmentBottomBar(
                    onClick = {
                        if (enabled) uiState.selectedReason?.let { onIntent(CancelEvent.OnCancelAppointment) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            bottomBarHeight = with(density) { coordinates.size.height.toDp() }
                        },
                    loading = uiState.canceling,
                    enabled = enabled
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    ) { innerPadding ->
        if (uiState.starting) {
            // While uiState.starting is true there is no list and no bottom bar, only a centred
            // spinner inside the inner padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
            ) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        } else {
            // This padding keeps the list's bottom edge above the Scaffold's inner padding plus
            // spacingM.
            val listPadding = Modifier.padding(
                bottom = innerPadding.calculateBottomPadding() + AppTheme.dimensions.spacingM
            )
            // While the keyboard is open the list is lifted above the bottom bar
            var keyboardPadding: Modifier = Modifier
            // With a 96.dp bar and a spacingXl of 32.dp, the list is raised by 64.dp. maxOf stops
            // the value from going below zero before the bar has been measured.
            if (keyboardState == KeyboardState.Opened) {
                keyboardPadding = Modifier.padding(
                    bottom = maxOf(0.dp, bottomBarHeight - AppTheme.dimensions.spacingXl)
                )
            }
            val top = innerPadding.calculateTopPadding() + AppTheme.dimensions.spacingL
            val start = innerPadding.calculateStartPadding(layoutDirection) + AppTheme.dimensions.screenPadding
            val end = innerPadding.calculateEndPadding(layoutDirection) + AppTheme.dimensions.screenPadding
            // The bar floats over the content as a floating action button, so the list's bottom
            // content padding has to cover it. With the keyboard open, the bar's gradient shrinks
            // from spacingXl to spacingL and its bottom padding is dropped, so the overlap is
            // reduced by spacingL.
            val bottomBarOverlap = if (keyboardState == KeyboardState.Opened) {
                bottomBarHeight - AppTheme.dimensions.spacingL
            } else {
                bottomBarHeight
            }
            // The bottom content padding is never less than spacingL, even while bottomBarHeight
            // is still 0.dp.
            LazyColumn(
                modifier = listPadding.then(keyboardPadding).consumeWindowInsets(innerPadding),
                state = listState,
                contentPadding = PaddingValues(
                    start,
                    top,
                    end,
                    maxOf(bottomBarOverlap, AppTheme.dimensions.spacingL)
                ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
            ) {
                // The header is the first list item, so it scrolls away with the reasons.
                item {
                    CancelReasonsHeader(uiState.professionalName)
                }
                // ResourceReason items are matched by equality; the Other item follows them and is
                // matched by type, since its text can differ from the stored reason.
                items(uiState.options) { reason ->
                    ReasonItem(
                        reason = reason,
                        selected = reason == selectedReason,
                        onSelectedChange = { onIntent(CancelEvent.OnReasonSelected(reason)) },
                        enabled = !uiState.canceling
                    )
                }
                // The free-text row always comes last. When it expands, it scrolls the list by its
                // growth plus spacingL, so the new field ends up above the bottom bar.
                item {
                    OtherReasonItem(
                        modifier = Modifier,
                        value = otherText.value,
                        selected = selectedReason is CancelReason.Other,
                        // Checking sends Other with the text held at that moment; unchecking
                        // sends nothing.
                        onSelectedChange = { checked ->
                            if (checked) onIntent(CancelEvent.OnReasonSelected(CancelReason.Other(otherText.value.text)))
                        },
                        // The text is stored before dispatch, and every edit dispatches Other.
                        onValueChange = {
                            otherText.value = it
                            onIntent(CancelEvent.OnReasonSelected(CancelReason.Other(it.text)))
                        },
                        onHeightChange = { heightDelta ->
                            composableScope.launch {
                                // heightDelta is in pixels, so spacingL is converted too.
                                // For example, 168 px of growth plus 16.dp at density 2 (32
                                // px) scrolls by 200 px, bringing the new field into view.
                                listState.animateScrollBy(
                                    heightDelta + with(density) { dimens.spacingL.toPx() }
                                )
                            }
                        },
                        enabled = !uiState.canceling
                    )
                }
            }
        }
    }
}

/**
 * A white bar with a gradient strip on top and a full-width button that follows enabled and
 * loading. When the keyboard opens, the gradient shrinks to spacingL and the bottom padding is
 * removed, so the bar sits lower. The screen's list padding matches this through bottomBarOverlap.
 */
@Composable
fun CancelAppointmentBottomBar(
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    enabled: Boolean
) {
    // The bar reads keyboard state separately from the screen, so its height can change without
    // any change to the screen's parameters. That new height then reaches the screen through
    // onGloballyPositioned.
    val keyboardState by keyboardAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        val gradientHeight = if (keyboardState == KeyboardState.Opened) {
            AppTheme.dimensions.spacingL
        } else {
            AppTheme.dimensions.spacingXl
        }
        // Fades the list out behind the bar
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
        )
        // The solid white background hides list rows that scroll under the button, below the point
        // where the gradient has faded to full white.
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(
                    start = AppTheme.dimensions.spacingL,
                    end = AppTheme.dimensions.spacingL,
                    bottom = if (keyboardState == KeyboardState.Opened) 0.dp else AppTheme.dimensions.spacingL
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingL, Alignment.Top)
        ) {
            Button(
                stringResource(R.string.cancel_appointment),
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                loading = loading,
                onClick = onClick,
                iconPlacement = IconPlacement.NONE
            )
        }
    }
}
