/*
 * Draws the sign-up-by-code screen from a SignUpWithCodeUiState supplied by the caller and keeps
 * no form state of its own. Typing sends CodeEvent.OnCodeChange and the Next button sends
 * CodeEvent.Submit, both through onIntent. The caller must then return an updated uiState, or the
 * field will not change. The top bar reacts to scrolling through a float holder that tracks the
 * list's scroll offset. While isStarting is true, a centred spinner replaces the form.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.suggest.ActionButton
import app.events3.CodeEvent
import app.ui.progress.CircularProgressIndicator
import app.ui.scroll.scrolledOffset
import co.torravel.mivemex.R
import ui.state2.rememberFloatStateHolder
import auth.ui.state.SignUpWithCodeUiState
import app.ui.textfield.TextField
import app.theme.AppTheme
import textfield.ValidationState

/**
 * Sign up with code screen.
 */
@Composable
internal fun SignUpWithCodeScreen(
    uiState: SignUpWithCodeUiState,
    onIntent: (CodeEvent) -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This holder is the top bar's only link to scrolling. PageWithTitle reads it as its
    // scrollState.
    val topBarState = rememberFloatStateHolder()
    // The same list state drives the LazyColumn below and the offset that feeds the top bar.
    val listState = rememberLazyListState()
    // Keeps the top bar in step with how far the list has been scrolled
    LaunchedEffect(listState.scrolledOffset()) {
        // The effect is keyed on the offset, so it restarts each time the offset changes and
        // writes each new value once.
        topBarState.setValue(listState.scrolledOffset())
    }

    // contentWindowInsets is set to zero, so innerPadding holds only the top and bottom bar sizes
    // and no system-bar insets. The Next button checks isNotBlank, so text of only spaces, such as
    // "   ", leaves it disabled. It shows loading while isProcessing is true.
    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                title = stringResource(id = R.string.sign_up),
                color = Color.White,
                topContent = ToolbarContent.TitleWithIcon(),
                onBack = onNavigateUp,
                scrollState = topBarState,
            )
        },
        bottomBar = {
            ActionButton(
                text = stringResource(id = R.string.next),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimensions.screenPadding,
                        end = AppTheme.dimensions.screenPadding,
                        bottom = AppTheme.dimensions.screenPadding,
                    ),
                enabled = uiState.textFieldValue.text.isNotBlank(),
                loading = uiState.isProcessing,
                onClick = {
                    onIntent(CodeEvent.Submit)
                },
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        if (uiState.isStarting) {
            // The spinner box ignores innerPadding and centres itself across the whole content
            // area.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        } else {
            // innerPadding keeps the list and the fade strip clear of both bars.
            Box(
                modifier = Modifier.padding(innerPadding),
            ) {
                // The list uses listState, so scrolling here changes the offset that the top bar
                // follows.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        vertical = AppTheme.dimensions.itemSpacing,
                        horizontal = AppTheme.dimensions.screenPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
                ) {
                    // The list has a single item, the code field, whose value always comes from
                    // uiState.
                    item {
                        // Only an error status shows an error on the field.
                        TextField(
                            textInputValue = uiState.textFieldValue,
                            onTextInputValueChange = { onIntent(CodeEvent.OnCodeChange(it)) },
                            label = stringResource(id = R.string.code),
                            placeholder = stringResource(id = R.string.enter_your_code_here),
                            validationState = (uiState.displayStatus as? SignUpWithCodeUiState.DisplayStatus.Error)?.let {
                                // The as? cast gives null for any non-Error status, so let is
                                // skipped and validationState is null. An Error status is turned
                                // into a ValidationState.Error with its message resolved from
                                // stringRes.
                                ValidationState.Error(stringResource(id = it.stringRes))
                            },
                            readOnly = false,
                        )
                    }
                }
                // Fades the end of the list out above the bottom bar
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimensions.itemSpacing)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                        .align(Alignment.BottomCenter),
                )
            }
        }
    }
}
