/*
 * Renders a sign-up screen. SignUpPartnerScreen shows a progress spinner while uiState.isStarting
 * is true. Otherwise it shows a lazy list whose first item is the title, intro text, numbered
 * steps and closing text, followed by one full-width button per action. Each button sends an
 * OnActionClick event with that action's action and codename to onEvent. The list's scroll offset
 * is copied into a float state holder that the top bar reads as its scroll state.
 */
package app.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import app.events3.ActionEvent
import app.richtext.HtmlText
import app.theme.AppTheme
import app.ui.button.Button
import app.ui.button.IconPlacement
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.ui.scroll.scrolledOffset
import ui.state2.rememberFloatStateHolder
import auth.ui.state.SignUpPartnerUiState

/**
 * The onClick default is a no-op, so a button built without a handler still renders but does
 * nothing when tapped.
 */
@Composable
fun SignUpOptionButton(
	text: String,
	onClick: () -> Unit = {},
) {
	Button(
		text = text,
		iconPlacement = IconPlacement.NONE,
		onClick = onClick,
		modifier = Modifier.fillMaxWidth(),
	)
}

@Composable
fun SignUpSectionList(items: List<String>) {
	Column(
		horizontalAlignment = Alignment.Start,
		verticalArrangement = Arrangement.spacedBy(12.dp),
	) {

		Text(
			text = stringResource(R.string.sign_up_message_start),
			style = AppTheme.typography.book.body,
			color = AppTheme.colors.onSurface,
		)

		ItemList(items)

		Text(
			text = stringResource(R.string.sign_up_message_end),
			style = AppTheme.typography.book.body,
			color = AppTheme.colors.onSurface,
		)
	}

}

@Composable
fun NumberedItem(index: Int, text: String) {
	Row(
		verticalAlignment = Alignment.Top
	) {
		// The number label has spacingS padding on both sides, which separates it from the screen
		// edge and from the item text.
		Text(
			text = "$index.",
			modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingS),
			style = AppTheme.typography.book.body,
			color = AppTheme.colors.onSurface

		)
		// The item text goes through HtmlText, so markup inside the step strings is rendered
		// instead of appearing as raw tags.
		HtmlText(
			html = text,
			textStyle = AppTheme.typography.book.body,
			color = AppTheme.colors.onSurface,
		)
	}
}

@Composable
fun ItemList(items: List<String>) {
	Column(
		verticalArrangement = Arrangement.spacedBy(
			AppTheme.dimensions.spacingS,
		),
	) {
		// forEachIndexed counts from zero, so one is added and the first step reads "1.". An empty
		// list draws nothing between the intro and closing messages.
		items.forEachIndexed { index, item ->
			NumberedItem(
				index = index + 1,
				text = item,
			)
		}
	}
}

@Composable
fun ImagePlaceholder() {
	Image(
		painter = painterResource(R.drawable.placeholder),
		contentDescription = null,
		modifier = Modifier.fillMaxWidth(),
		contentScale = ContentScale.FillWidth,
	)
}

@Composable
internal fun SignUpPartnerScreen(
	uiState: SignUpPartnerUiState,
	modifier: Modifier = Modifier,
	onBack: () -> Unit = {},
	onEvent: (ActionEvent) -> Unit = {},
) {

	val topBarState = rememberFloatStateHolder()
	val listState = rememberLazyListState()

	// Keeps the top bar in sync with how far the list has been scrolled.
	LaunchedEffect(listState.scrolledOffset()) {
		// The effect is keyed on the current offset, so it restarts whenever the offset changes.
		// It then writes the latest value into the holder that PageWithTitle receives as
		// scrollState.
		topBarState.setValue(listState.scrolledOffset())
	}

	Scaffold(
		modifier = modifier,
		topBar = {
			PageWithTitle(
				title = stringResource(R.string.sign_up),
				color = Color.Transparent,
				topContent = ToolbarContent.TitleWithIcon(),
				onBack = onBack,
				scrollState = topBarState,
			)
		},
		contentWindowInsets = WindowInsets(0, 0, 0, 0),
	) { innerPadding ->
		Box(
			modifier = Modifier
				.fillMaxSize()
				.padding(innerPadding),
		) {
			// While starting, the spinner replaces the whole list, so no steps or action buttons
			// are shown.
			if (uiState.isStarting) {
				CircularProgressIndicator(
					modifier = Modifier
						.align(Alignment.TopCenter)
						.padding(top = AppTheme.dimensions.spacingS),
					color = AppTheme.colors.primary,
					strokeCap = StrokeCap.Round,
				)
			} else {
				// The Box already applies innerPadding, and marking it consumed here keeps
				// inset-aware content inside the list from adding the same space again.
				LazyColumn(
					modifier = Modifier.consumeWindowInsets(innerPadding),
					state = listState,
					contentPadding = PaddingValues(AppTheme.dimensions.spacingXl),
					verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingL),
				) {
					// All the steps share a single lazy item, so the title, messages and numbered
					// list are composed and scrolled as one block.
					item {
						SignUpHealthConditionsScreen(uiState.steps)
					}
					// Each entry in uiState.actions becomes one button. No key is given, so items
					// are identified by their position.
					items(uiState.actions) { item ->
						SignUpOptionButton(
							text = item.text, onClick = {
								onEvent(
									ActionEvent.OnActionClick(
										item.action,
										item.codename,
									),
								)
							},
						)
					}
				}
			}
		}
	}
}

@Composable
fun SignUpHealthConditionsScreen(items: List<String>) {
	Column(
		verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
	) {
		Text(
			text = stringResource(R.string.sign_up_message_title),
			style = AppTheme.typography.medium.body,
			color = AppTheme.colors.onSurface,
		)
		// The title above this call uses the medium body style, while the section list's texts use
		// the book body style.
		SignUpSectionList(items)
	}
}
