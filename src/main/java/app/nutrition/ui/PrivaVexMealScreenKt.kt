/*
 * Renders the meal-editing screen from an `UpdatePrivaVexMealUiState` and sends every user action
 * back up through one `onIntent` callback as a `MealEditEvent`. `PrivaVexMealScreen` builds the
 * scaffold and then stacks the component list, the photo section and the comment section in a
 * scrolling column. While loading, it shows a loader instead. Each section receives only its slice
 * of the state and the matching sub-event type. One-shot dialogs are driven separately by
 * `DialogEvents`. It copies each event from the state's event stream into local state and reports
 * it consumed at once. It then keeps the matching dialog open until a choice or dismissal clears
 * it.
 */
package app.nutrition.ui

import analytics.TrackScreenEvent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.nutrition.R
import button.ButtonIcon
import button.ButtonLabel
import button.ButtonSize
import app.ui.button.IconPlacement
import app.ui.button.OneToneButtonIconColor
import app.ui.button.TwoToneButtonIconColor
import co.torravel.mivemex.common.ui.text.ResourceString
import dialog.ConfirmDialog
import app.ui.event.EventEffect
import textfield.TextFieldConfig
import image.RemoteImage
import kotlin.time.Duration.Companion.seconds
import loader.Loader
import mealcomponents.AppBarComposable
import app.options.OptionsDialog
import app.options.OptionsDialogItem
import app.privavex.mealedit.MealEditorEvent
import app.meal.intent.MealEditEvent
import app.meal.intent.MealEditEvent.CommentEvent
import app.meal.intent.MealEditEvent.MealDetailEvent
import app.meal.intent.MealEditEvent.PhotoEvent
import app.galrotra.UpdatePrivaVexMealUiState
import app.galrotra.UpdatePrivaVexMealUiState.CommentState
import app.galrotra.UpdatePrivaVexMealUiState.Component
import app.galrotra.UpdatePrivaVexMealUiState.PrivaVexMealUiState
import app.galrotra.UpdatePrivaVexMealUiState.MealPhoto
import picker.TimeDatePickerDialog
import screens.AnalyticsScreen
import textfield.AppTextField
import app.theme.AppTheme
import tracking.ScreenEvent

/**
 * Shows the dialog that matches the last event emitted by the `uiState` event flow.
 *
 * @param uiState The current UI state, including the events that open the dialogs.
 * @param onIntent A callback function to handle the user's choices in the dialogs.
 */
@Composable
fun DialogEvents(
    uiState: UpdatePrivaVexMealUiState,
    onIntent: (MealEditEvent) -> Unit
) {
    // Holds the event whose dialog is on screen; `remember` keeps it across recompositions, so the
    // dialog stays up after the event itself has been reported consumed, and setting it back to
    // null is the only thing that closes it.
    var currentEvent by remember { mutableStateOf<MealEditorEvent?>(null) }

    // Each event received from the state is kept here until its dialog is dismissed.
    EventEffect(
        event = uiState.events,
        onConsumed = { onIntent(MealEditEvent.EventConsumed) },
        action = { event ->
            currentEvent = event
        }
    )

    // Every branch clears `currentEvent` on each way out of its dialog (selection, confirm, cancel
    // or dismiss), which is what allows the next event to replace it; a new event arriving while a
    // dialog is open simply overwrites the current one.
    when (val event = currentEvent) {
        is MealEditorEvent.MealMoreOption -> {
            // Keyed on `event.options`, so the item list is rebuilt only when a different option
            // list arrives; each item's id is its position, which `onItemSelected` uses to look
            // the option back up, e.g. options [A, B] give ids 0 and 1, and picking id 1 sends
            // `MoreOptionSelected(B)`.
            val items = remember(event.options) {
                event.options.withIndex().map { (index, option) ->
                    OptionsDialogItem(index, option.text)
                }
            }
            OptionsDialog(
                title = stringResource(R.string.meal_more_options_title),
                items = items,
                onItemSelected = { item ->
                    onIntent(MealEditEvent.MoreOptionSelected(event.options[item.id]))
                    currentEvent = null
                },
                onDismiss = { currentEvent = null }
            )
        }

        is MealEditorEvent.PhotoOptions -> {
            // Here the string resource id itself is the item id, so `SourceSelected` receives
            // `R.string.meal_take_photo_title` or `R.string.meal_load_photo_title`, and whoever
            // handles it must compare against those resource ids rather than positions.
            val items = listOf(R.string.meal_take_photo_title, R.string.meal_load_photo_title).map { resId ->
                OptionsDialogItem(resId, ResourceString(resId))
            }
            OptionsDialog(
                title = stringResource(R.string.meal_photo_select_options_title),
                items = items,
                onItemSelected = { item ->
                    onIntent(PhotoEvent.SourceSelected(item.id))
                    currentEvent = null
                },
                onDismiss = { currentEvent = null }
            )
        }

        is MealEditorEvent.DeleteMeal -> {
            // Not dismissible and offering only a delete button; the original `DeleteMeal` event
            // is handed back inside `DeleteMealConfirmed` so the handler gets whatever data that
            // event carries.
            ConfirmDialog(
                onDismiss = { currentEvent = null },
                title = stringResource(R.string.meal_delete_meal_dialog_title),
                dismissible = false,
                buttons = {
                    ButtonLabel(
                        text = stringResource(R.string.global_delete),
                        iconPlacement = IconPlacement.NONE,
                        onClick = {
                            onIntent(MealEditEvent.DeleteMealConfirmed(event))
                            currentEvent = null
                        },
                    )
                },
                content = {}
            )
        }

        is MealEditorEvent.ConfirmDeletion -> {
            // Cancel only clears the local state and sends nothing, so the view model learns about
            // this dialog only when deletion is confirmed.
            ConfirmDialog(
                onDismiss = { currentEvent = null },
                title = stringResource(R.string.meal_confirm_deletion_title),
                dismissible = false,
                buttons = {
                    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)) {
                        // Left-hand button in a row spaced by `spacingM`; it closes the dialog
                        // without any intent.
                        ButtonLabel(
                            text = stringResource(R.string.global_cancel),
                            iconPlacement = IconPlacement.NONE,
                            onClick = { currentEvent = null },
                        )
                        // Sends the parameterless `DeletionConfirmed`, unlike the meal-delete
                        // dialog above, which passes its event along.
                        ButtonLabel(
                            text = stringResource(R.string.global_delete),
                            iconPlacement = IconPlacement.NONE,
                            onClick = {
                                onIntent(MealEditEvent.DeletionConfirmed)
                                currentEvent = null
                            },
                        )
                    }
                },
                content = {}
            )
        }

        is MealEditorEvent.MealOptions -> {
            // Ids are list positions, so `MealOptionSelected` receives 0 for
            // `meal_options_option_1` and 1 for `meal_options_option_2`.
            val items = listOf(R.string.meal_options_option_1, R.string.meal_options_option_2)
                .withIndex()
                .map { (index, resId) ->
                    OptionsDialogItem(index, ResourceString(resId))
                }
            // Unlike the other option dialogs, this one also shows a description line under the
            // title.
            OptionsDialog(
                title = stringResource(R.string.meal_options_title),
                items = items,
                onItemSelected = { item ->
                    onIntent(MealEditEvent.MealOptionSelected(item.id))
                    currentEvent = null
                },
                onDismiss = { currentEvent = null },
                description = stringResource(R.string.meal_options_description),
            )
        }

        is MealEditorEvent.DiscardChanges -> {
            // Same two-button pattern as the deletion confirmation: cancel just closes the dialog,
            // and the second button sends `DiscardChangesConfirmed`.
            ConfirmDialog(
                onDismiss = { currentEvent = null },
                title = stringResource(R.string.global_discard_changes_message),
                dismissible = false,
                buttons = {
                    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)) {
                        // Closes the dialog and keeps the edits; no intent is sent.
                        ButtonLabel(
                            text = stringResource(R.string.global_cancel),
                            iconPlacement = IconPlacement.NONE,
                            onClick = { currentEvent = null },
                        )
                        // The resource text is shown with its first character uppercased, e.g.
                        // "discard" becomes "Discard"; the rest of the string is left as is.
                        ButtonLabel(
                            text = stringResource(R.string.view_word_discard)
                                .replaceFirstChar(Char::uppercase),
                            iconPlacement = IconPlacement.NONE,
                            onClick = {
                                onIntent(MealEditEvent.DiscardChangesConfirmed)
                                currentEvent = null
                            },
                        )
                    }
                },
                content = {}
            )
        }

        is MealEditorEvent.SelectTime -> {
            // The picker starts at the time carried by the event, and the chosen value comes back
            // through `TimeSelected`; dismissing sends nothing.
            TimeDatePickerDialog(
                title = stringResource(R.string.meal_click_entry_record_time_click),
                okText = stringResource(R.string.global_insert),
                time = event.time,
                onDismiss = { currentEvent = null },
                onConfirm = { time ->
                    onIntent(MealEditEvent.TimeSelected(time))
                    currentEvent = null
                },
            )
        }

        // Initial state and the state after any dialog closes; nothing is drawn.
        null -> {
            // No dialog is shown
        }

        // Matched by equality rather than `is`, so `EmptyPrivaVexMeal` is a single object; its
        // only item has id 0 while showing the `meal_options_option_2` text, so
        // `EmptyMealOptionSelected` receives 0 for that choice.
        MealEditorEvent.EmptyPrivaVexMeal -> {
            OptionsDialog(
                title = stringResource(R.string.meal_empty_options_title),
                items = listOf(
                    OptionsDialogItem(0, ResourceString(R.string.meal_options_option_2))
                ),
                onItemSelected = { item ->
                    onIntent(MealEditEvent.EmptyMealOptionSelected(item.id))
                    currentEvent = null
                },
                onDismiss = { currentEvent = null },
                description = stringResource(R.string.meal_empty_options_description),
            )
        }
    }
}

/**
 * Displays the meal's header and its list of components, or a message when the list is empty.
 *
 * @param onIntent A callback function to handle the actions on the meal components.
 * @param state The title, description and components of the meal.
 */
@Composable
fun MealItemsSection(
    onIntent: (MealDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
    state: PrivaVexMealUiState,
) {
    // A constraint layout is used so a bordered white background can be sized to the header plus
    // the item list drawn on top of it.
    ConstraintLayout(modifier = modifier) {
        val (background, content) = createRefs()
        Box(
            modifier = Modifier
                .border(width = 1.dp, color = AppTheme.colors.divider, shape = AppTheme.shapes.card)
                .background(color = Color.White, shape = AppTheme.shapes.card)
                .constrainAs(background) {
                    // Tying the background's bottom to the content's bottom, with
                    // `fillToConstraints` height below, makes the card grow and shrink with the
                    // number of rows.
                    bottom.linkTo(content.bottom)
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )
        // The content column is pinned only at top, start and end; its height decides the card
        // height through the background's constraints above.
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        ) {
            // The header uses a fresh `Modifier`, so the caller's modifier is not applied to it.
            MealItemsSectionHeader(
                title = state.title,
                description = state.description,
                onIntent = onIntent,
                modifier = Modifier,
            )
            // Holds either the component rows or the empty message, inset horizontally by
            // `spacingL`.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.spacingL),
            ) {
                // With no components, one centered placeholder text is shown instead of rows.
                if (state.items.isNotEmpty()) {
                    for ((index, item) in state.items.withIndex()) {
                        // Dividers go only between rows, so n items get n − 1 dividers; three
                        // components give two dividers and none above the first.
                        if (index > 0) {
                            HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
                        }
                        // Each row forwards its own component in the events it sends, so the
                        // handler never needs an index.
                        MealItemRow(
                            onIntent = onIntent,
                            item = item,
                        )
                    }
                } else {
                    Text(
                        text = stringResource(R.string.meal_empty_content),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppTheme.dimensions.spacingL),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.medium,
                    )
                }
            }
        }
    }
}

/**
 * Displays the header of the meal section with its title and description.
 *
 * @param title The title of the meal section.
 * @param description The description text for the meal section.
 * @param onIntent A callback function to handle the actions on the meal components.
 * @param modifier An optional `Modifier` for styling or additional layout configuration.
 */
@Composable
fun MealItemsSectionHeader(
    title: String,
    description: String,
    onIntent: (MealDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header is a card-shaped surface drawn inside the section's bordered card.
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface,
    ) {
        // The whole header area is clickable and sends `AddComponent`; the padding comes after
        // `clickable`, so the padded region is part of the touch target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onIntent(MealDetailEvent.AddComponent) }
                .padding(all = AppTheme.dimensions.spacingL),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs),
        ) {
            // Title and description are each capped at one line, so long text is cut off rather
            // than wrapped.
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading.small,
                maxLines = 1,
            )
            Text(
                text = description,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body.medium,
                maxLines = 1,
            )
        }
    }
}

/**
 * Displays the comment section with a text field for the meal's comment.
 *
 * @param commentState The state of the comment field.
 * @param onIntent A callback invoked when the comment changes.
 */
@Composable
fun CommentSection(
    commentState: CommentState,
    onIntent: (CommentEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same card surface as the other sections, so the three sections stack with matching shapes.
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.spacingL,
                    vertical = AppTheme.dimensions.spacingM,
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
        ) {
            // Fixed heading from resources; only the field below depends on state.
            Text(
                text = stringResource(R.string.meal_detail_comment_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading.small,
                maxLines = 1,
            )
            // A controlled field: its text always comes from `commentState`, and each edit is only
            // sent up as `UpdateComment`, so typed text appears only once the state is updated
            // with it.
            AppTextField(
                value = commentState.textFieldValue,
                onValueChange = { onIntent(CommentEvent.UpdateComment(it)) },
                modifier = Modifier.padding(bottom = AppTheme.dimensions.spacingL),
                label = null,
                isError = false,
                placeholder = stringResource(R.string.meal_detail_add_comment),
                supportingText = null,
                config = TextFieldConfig.Default(null),
                multiline = true,
                readOnly = false,
            )
        }
    }
}

/**
 * Displays one component of the meal.
 *
 * @param onIntent A callback invoked when the component is clicked or long-clicked.
 * @param item The meal component to show.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MealItemRow(
    onIntent: (MealDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
    item: Component,
) {
    // A tap sends `ComponentEvent` for this component, and a long press sends `DeleteItem`;
    // `combinedClickable` is why the function opts in to `ExperimentalFoundationApi`.
    Row(
        modifier = modifier
            .combinedClickable(
                onLongClick = {
                    onIntent(MealDetailEvent.DeleteItem(item))
                },
                onClick = {
                    onIntent(MealDetailEvent.ComponentEvent(item))
                },
            )
            .padding(vertical = AppTheme.dimensions.spacingM),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS),
    ) {
        // `weight(1f)` lets the title take all the width the icon leaves, pushing the icon to the
        // end of the row.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.medium,
        )
        // Passed a null click handler, so the row's own click handling is what reacts to touches;
        // the icon is tinted with the component's color on the shared icon-container background.
        ButtonIcon(
            icon = R.drawable.ic_meal_component,
            size = ButtonSize.MEDIUM,
            onClick = null,
            color = TwoToneButtonIconColor(
                iconColor = item.color.asComposeColor,
                bgColor = AppTheme.colors.iconContainer,
            ),
        )
    }
}

/**
 * Displays the meal's photo section: a button to add a photo, a loading indicator, or the photo itself.
 *
 * @param mealPhoto The photo information of the meal.
 * @param onIntent Callback to handle user interactions such as adding, opening or removing the photo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MealPhotoSection(
    mealPhoto: MealPhoto,
    modifier: Modifier = Modifier,
    onIntent: (PhotoEvent) -> Unit = {},
) {
    // The section has three visual states chosen from the photo flags and URL: spinner, image, or
    // just the header with an add button.
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface,
    ) {
        Column {
            Row(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.spacingL,
                    vertical = AppTheme.dimensions.spacingM,
                ),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `weight(1f)` keeps the texts from pushing the add button off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = AppTheme.dimensions.spacingM),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs),
                ) {
                    // Title and description both come from fixed resources and are limited to one
                    // line.
                    Text(
                        text = stringResource(R.string.diet_plan_photo_meal),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.heading.small,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(R.string.diet_plan_photo_description),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body.medium,
                        maxLines = 1,
                    )
                }
                // The add button appears only once loading is over and there is no URL, so it
                // never shows next to a spinner or an existing photo.
                if (!mealPhoto.isInitialLoad && !mealPhoto.isLoadingPhoto && mealPhoto.url == null) {
                    ButtonIcon(
                        icon = R.drawable.ic_photo_add,
                        size = ButtonSize.LARGE,
                        color = OneToneButtonIconColor(AppTheme.colors.accent),
                        onClick = {
                            onIntent(PhotoEvent.SelectPhoto)
                        },
                    )
                }
            }
            // Copied into a local value so the null check below smart-casts it for `Uri.parse`.
            val url = mealPhoto.url
            // The height is applied before the bottom padding, so it includes that padding: with
            // the height set to 200.dp + spacingM and spacingM of bottom padding, the image or
            // spinner itself is 200.dp tall.
            val imageModifier = Modifier
                .height(200.dp + AppTheme.dimensions.spacingM)
                .padding(horizontal = AppTheme.dimensions.spacingL)
                .padding(bottom = AppTheme.dimensions.spacingM)
                .fillMaxWidth()
            // Either flag being set shows the spinner; after loading, a URL shows the image, and
            // no URL shows nothing here, leaving only the add button in the header.
            if (!mealPhoto.isInitialLoad && !mealPhoto.isLoadingPhoto) {
                if (url != null) {
                    // A tap sends `OpenPhoto` with the whole `MealPhoto`, and a long press sends
                    // `RemovePhoto`; the image is cropped to fill the fixed-height area.
                    RemoteImage(
                        uri = Uri.parse(url),
                        modifier = imageModifier.combinedClickable(
                            onLongClick = {
                                onIntent(PhotoEvent.RemovePhoto)
                            },
                            onClick = {
                                onIntent(PhotoEvent.OpenPhoto(mealPhoto))
                            },
                        ),
                        contentScale = ContentScale.Crop,
                        placeholderColor = AppTheme.colors.surface,
                    )
                }
            } else {
                // Reuses the image modifier so the spinner occupies the same space the photo will
                // take, keeping the layout from jumping when it loads.
                Box(
                    modifier = imageModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // 30.dp spinner, centered by the surrounding box.
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = AppTheme.colors.primary,
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round,
                    )
                }
            }
        }
    }
}

/**
 * Top-level composable for the screen: it combines the loading flags, reports analytics, builds
 * the scaffold and app bar, and lays out the sections or a loader, then adds the dialog host.
 */
@Composable
fun PrivaVexMealScreen(
    uiState: UpdatePrivaVexMealUiState,
    onIntent: (MealEditEvent) -> Unit,
    parentScreenTitle: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Either a create/update/delete operation or the general load counts as loading; the same flag
    // drives both the app-bar indicator and the full-content loader below.
    val showLoaderOnAppBar = uiState.isCRUDLoading || uiState.isLoading
    // Two screen events are tracked on entry; the second call passes a five-second delay.
    TrackScreenEvent(screen = AnalyticsScreen.PrivaVexMeal, event = ScreenEvent(3))
    TrackScreenEvent(screen = AnalyticsScreen.PrivaVexMeal, event = ScreenEvent(4), delay = 5.seconds)
    // The app bar's navigation icon calls `onBack` directly, while its `onIntent` sends
    // `BackEvent` through the normal intent path.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppBarComposable(
                parentScreenTitle = parentScreenTitle,
                screenTitle = stringResource(R.string.meal_screen_title),
                onNavigationIconClicked = onBack,
                onIntent = { onIntent(MealEditEvent.BackEvent) },
                isLoading = showLoaderOnAppBar,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // While loading, the whole content area is replaced by one centered loader, so no
            // section can be edited.
            if (showLoaderOnAppBar) {
                Loader(modifier = Modifier.align(Alignment.Center))
            } else {
                // Padding is applied after `verticalScroll`, so it scrolls together with the
                // sections instead of staying fixed at the edges.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(AppTheme.dimensions.spacingL),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
                ) {
                    // The full `MealEditEvent` callback is passed where sections expect their
                    // narrower event types; this compiles because those nested event types are
                    // subtypes of `MealEditEvent`.
                    MealItemsSection(onIntent = onIntent, state = uiState.mealState)
                    MealPhotoSection(uiState.mealPhoto, onIntent = onIntent)
                    // The comment section receives the same callback, narrowed to `CommentEvent`.
                    CommentSection(uiState.commentState, onIntent)
                }
            }
        }
    }
    // Called outside the scaffold and outside the loading check, so dialogs can appear even while
    // the loader is shown.
    DialogEvents(uiState, onIntent)
}
