/*
 * Builds the partner selection step of sign-up. PartnersScreen lays out a Scaffold: the top bar
 * follows the list's scroll offset, the bottom bar is the save button, and the body is either a
 * spinner or a lazy list of partner rows. Each row is drawn by PartnerItemContent through
 * PartnerCheckRow and SelectableContainer. Clicks and the save press go back as PartnerEvent
 * values through onIntent, and the selection shown always comes from uiState.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.ui.button.Button
import app.ui.button.IconPlacement
import app.events3.PartnerEvent
import app.multichoice.MultipleChoiceComponents.SelectableButton
import app.multichoice.MultipleChoiceItemDefaults
import app.ui.scroll.scrolledOffset
import ui.state2.rememberFloatStateHolder
import auth.ui.state.SignUpPartnersUiState
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Save button in the bottom bar. Value is the selected partner id, and only whether it is null
 * matters: the button is enabled once any partner is chosen. The OnNext event carries no id.
 */
@Composable
internal fun PartnerSelectionButton(
    modifier: Modifier,
    value: Int?,
    onIntent: (PartnerEvent) -> Unit,
) {
    Button(
        text = stringResource(R.string.save_caps),
        enabled = value != null,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.themeLocal04.current.layoutS,
                end = AppTheme.themeLocal04.current.layoutS,
                bottom = AppTheme.themeLocal04.current.layoutS,
            ),
        iconRes = R.drawable.ic_arrow_forward,
        iconPlacement = IconPlacement.AFTER,
        onClick = {
            onIntent(PartnerEvent.OnNext)
        },
    )
}

/**
 * A single partner row. Its spacingM bottom padding separates it from the next row, and
 * onItemSelected gets whatever Boolean SelectableContainer reports.
 */
@Composable
internal fun PartnerCheckRow(
    name: String,
    selected: Boolean,
    onItemSelected: (Boolean) -> Unit,
) {
    SelectableContainer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.themeLocal04.current.spacingM),
        selected = selected,
        onSelected = onItemSelected,
    ) {
        PartnerNameContent(name)
    }
}

/** The partner's name in the row. */
@Composable
internal fun PartnerNameContent(name: String) {
    Text(text = name, color = AppTheme.colors.onSurface, style = AppTheme.typography.book.body)
}

/**
 * Shared selectable shell: the container colour comes from themeLocal01 and the pressed colour is
 * Transparent. Selected and onSelected pass straight through to SelectableButton.
 */
@Composable
internal fun SelectableContainer(
    modifier: Modifier,
    selected: Boolean,
    onSelected: (Boolean) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    SelectableButton(
        colors =
            MultipleChoiceItemDefaults.colors(
                containerColor = AppTheme.themeLocal01.current.containerColor,
                pressedContainerColor = Color.Transparent,
            ),
        modifier = modifier,
        selected = selected,
        onSelected = onSelected,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.themeLocal04.current.spacingM,
                    vertical = AppTheme.themeLocal04.current.spacingS,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            content()
        }
    }
}

/**
 * Entry composable for the step. The defaults for onIntent and onNavigateUp do nothing, so a
 * caller that leaves them out gets a screen whose clicks have no effect.
 */
@Composable
internal fun PartnersScreen(
    uiState: SignUpPartnersUiState,
    modifier: Modifier = Modifier,
    onIntent: (PartnerEvent) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
    // Float holder given to the top bar as its scroll state; only the effect below writes to it.
    val scrollBehaviour = rememberFloatStateHolder()

    val scrollState = rememberLazyListState()
    // This value is the effect's key, so each change in list position restarts the effect.
    val scrollFraction = scrollState.scrolledOffset()

    // Keeps the top bar's scroll behaviour in sync with the list position
    LaunchedEffect(scrollFraction) {
        // The offset is read again when the effect runs, so the holder takes the list's position
        // at that moment.
        scrollBehaviour.setValue(scrollState.scrolledOffset())
    }

    // With zero contentWindowInsets the scaffold adds no system bar insets of its own, so
    // innerPadding only makes room for the top and bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                title = stringResource(R.string.sign_up_option_partner_title),
                color = Color.White,
                topContent = ToolbarContent.TitleWithIcon(),
                onBack = onNavigateUp,
                scrollState = scrollBehaviour,
            )
        },
        bottomBar = {
            PartnerSelectionButton(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.selectedPartner,
                onIntent = onIntent,
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            when {
                // While isStarting is true, only a spinner shows, at the top centre with spacingS
                // above it; neither the list nor the bottom fade is composed.
                uiState.isStarting -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = AppTheme.themeLocal04.current.spacingS),
                        color = AppTheme.themeLocal01.current.progressIndicator,
                        strokeCap = StrokeCap.Round,
                    )
                }

                else -> {
                    // The list uses the scrollState created above, so the top bar sees its offset.
                    // One PartnerItemContent is built for each pass of the list content and is
                    // called for each index; for example, three partners give indexes 0, 1 and 2.
                    // ItemAccessor returns null for every index, so all rows share one content
                    // type.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = scrollState,
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.themeLocal04.current.layoutS,
                            vertical = AppTheme.themeLocal04.current.itemSpacing,
                        ),
                        content = {
                            val itemContent = PartnerItemContent(
                                items = uiState.partners,
                                uiState = uiState,
                                onSelect = onIntent,
                            )
                            items(
                                count = uiState.partners.size,
                                contentType = ItemAccessor(uiState.partners),
                                itemContent = { index -> itemContent(this, index) },
                            )
                        },
                    )
                    // It is drawn after the list in the same Box, so it lies over the list's
                    // bottom edge. It is a strip itemSpacing high that fades from transparent to
                    // white, the same height as the list's vertical content padding.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.themeLocal04.current.itemSpacing)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White,
                                    )
                                )
                            )
                            .align(Alignment.BottomCenter),
                    )
                }
            }
        }
    }
}
