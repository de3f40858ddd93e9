/*
 * Draws the appointment request screen in one of two ways, chosen by the status in ActionUiState:
 * waiting for the email to be confirmed, or expired. ConfirmEmailScreen builds the scaffold. Its
 * top bar's title follows the status, and its scroll state is fed from the list's offset. Its body
 * is either a spinner while loading or a lazy list built by ConfirmEmailListContent. That list
 * stacks the countdown status, the texts, the read-only email with its change link, and the
 * actions, and user actions go out through the single EmailEvent callback. ConfirmEmailStatus
 * overlays the countdown badge and the expired icon on the illustration, using the constraint
 * helpers in this package.
 */
package appointment.confirmation.screen

import android.text.Annotation
import android.text.Spanned
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.events2.OnChangeEmailEvent
import ui.state2.rememberFloatStateHolder
import app.theme.AppTheme
import textfield.AppTextField
import app.ui.progress.CircularProgressIndicator
import app.ui.scroll.scrolledOffset
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import text.spans.annotatedStringResource
import app.events2.EmailEvent
import analytics.events.VisitScreenAppointmentRequestExpired
import analytics.events.VisitScreenAppointmentRequestPendingEmailVerification
import co.torravel.mivemex.R
import ellerix.ActionUiState
import ellerix.ActionUiState.ActionStatus.ActionStatusIdle
import ellerix.ActionUiState.ActionStatus.ActionStatusText
import app.analytics4.TrackEvent
import co.torravel.mivemex.common.ui.R as UiR

@Composable
fun ConfirmEmailScreen(
    uiState: ActionUiState,
    onChange: (EmailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // topBarState is shared: the effect below writes the list's scroll offset into it, and
    // PageWithTitle reads it as its scrollState.
    val topBarState = rememberFloatStateHolder()
    val listState = rememberLazyListState()
    val isInspectionMode = LocalInspectionMode.current
    // Keyed on the current offset, so each change in scroll position restarts the effect and
    // pushes the new value to the top bar. It reads the same listState that the LazyColumn below
    // uses.
    LaunchedEffect(listState.scrolledOffset()) {
        ConfirmEmailEffect(isInspectionMode, topBarState, listState).invoke()
    }

    // Sends the analytics visit event that matches the status: pending email verification for a
    // text status, expired for idle.
    when (uiState.status) {
        is ActionStatusText -> {
            TrackEvent(VisitScreenAppointmentRequestPendingEmailVerification)
        }
        is ActionStatusIdle -> {
            TrackEvent(VisitScreenAppointmentRequestExpired)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val title = when (uiState.status) {
                is ActionStatusText -> stringResource(R.string.confirm_your_email_title)
                // This when is an expression, so it must be exhaustive; the text and idle branches
                // cover every status. A new status would have to be handled here and in the other
                // whens on status.
                ActionStatusIdle -> stringResource(R.string.expired_title)
            }
            PageWithTitle(
                title = title,
                color = AppTheme.colors.topBarBackground,
                topContent = ToolbarContent.Nothing,
                actions = { ConfirmEmailTopBarActions(onChange) },
                scrollState = topBarState
            )
        }
    ) { paddingValues ->
        if (uiState.isLoading) {
            // While loading, only a centered spinner fills the padded content area, and the list
            // and its items are not composed.
            Box(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Scrolling this list drives the top bar, because its state is the one the effect
            // reads. The content lambda is rebuilt from uiState on each recomposition.
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = AppTheme.dimensions.screenPadding,
                    vertical = AppTheme.dimensions.screenPadding
                ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
                content = ConfirmEmailListContent(modifier, uiState, onChange)
            )
        }
    }
}

/**
 * Shows the email to confirm as a title, an explanatory text and a disabled, read-only field;
 * changing the address goes through ChangeEmailLink instead.
 */
@Composable
fun EmailAddressField(
    email: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.large)
    ) {
        Text(
            text = stringResource(R.string.confirm_email_information_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.regular.titleMedium
        )
        Text(
            text = annotatedStringResource(R.string.confirm_email_information_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular.bodyMedium
        )
        // onValueChange ignores input because the field is disabled and read-only. The
        // TextFieldValue is rebuilt from email on every recomposition, so the shown text follows
        // uiState.
        AppTextField(
            value = TextFieldValue(email),
            onValueChange = {},
            label = stringResource(R.string.email),
            enabled = false,
            readOnly = true,
            singleLine = true,
            isError = false
        )
    }
}

/**
 * The expired request's texts: a title and an annotated body, both from string resources and
 * independent of any state.
 */
@Composable
fun ConfirmEmailContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.large)
    ) {
        Text(
            text = stringResource(R.string.your_appointment_request_expired),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.regular.titleMedium
        )
        Text(
            text = annotatedStringResource(R.string.dont_worry_you_can_submit),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular.bodyMedium
        )
    }
}

/**
 * Overlays the illustration, the countdown badge and, for an expired request, a close icon in one
 * ConstraintLayout. Two guidelines at half the height and half the width anchor the badge and the
 * icon.
 */
@Composable
fun ConfirmEmailStatus(modifier: Modifier, uiState: ActionUiState) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val imageRef = createRef()
        val horizontalGuideline = createGuidelineFromTop(0.5f)
        val verticalGuideline = createGuidelineFromStart(0.5f)
        val badgeRef = createRef()
        val iconRef = createRef()

        val timerStyle = AppTheme.typography.regular.headlineSmall
        val badgePadding = AppTheme.dimensions.medium
        val textMeasurer = rememberTextMeasurer()
        // The badge is at least as wide as the widest countdown text plus its padding
        val badgeMinWidth = with(LocalDensity.current) {
            // Measured in pixels with the same style as the countdown text, then converted to dp,
            // and padding is added after conversion. For example, 60px at density 2 gives 30dp,
            // plus badgePadding.
            textMeasurer.measure("00:00", style = timerStyle).size.width.toDp()
        } + badgePadding

        val status = uiState.status
        // Fixed at 342x200dp, filled to its height, and centered by WrapConstraints. With a null
        // contentDescription, screen readers skip it.
        Image(
            painter = painterResource(status.imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(342.dp, 200.dp)
                .constrainAs(imageRef, WrapConstraints),
            contentScale = ContentScale.FillHeight
        )

        // Alert when the waiting status is highlighted or the request is idle, otherwise the
        // normal border. textColor below follows the same rule, with textSecondary as its plain
        // color.
        val borderColor = when (status) {
            is ActionStatusText -> if (status.isHighlighted) {
                AppTheme.colors.alert
            } else {
                AppTheme.colors.border
            }
            ActionStatusIdle -> AppTheme.colors.alert
        }
        // sizeIn only sets a minimum, so a longer countdown still widens the badge.
        // CenterConstraints centers it across the layout with its bottom on the horizontal
        // guideline.
        Box(
            modifier = Modifier
                .sizeIn(minWidth = badgeMinWidth)
                .border(2.dp, borderColor, AppTheme.shapes.medium)
                .padding(vertical = AppTheme.dimensions.extraSmall)
                .constrainAs(badgeRef, CenterConstraints(horizontalGuideline))
        ) {
            val textColor = when (status) {
                is ActionStatusText -> if (status.isHighlighted) {
                    AppTheme.colors.alert
                } else {
                    AppTheme.colors.textSecondary
                }
                ActionStatusIdle -> AppTheme.colors.alert
            }
            // Alignment.Center keeps a shorter countdown in the middle of the badge's minimum
            // width.
            Text(
                text = uiState.countdown,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                style = AppTheme.typography.regular.headlineSmall
            )
        }

        // The close icon is drawn only for an expired (idle) request; while waiting, iconRef stays
        // unbound.
        if (status is ActionStatusIdle) {
            val iconOffset = AppTheme.dimensions.small
            val iconStartOffset = AppTheme.dimensions.extraLarge
            // TopStartConstraints sets the icon's bottom a small margin above the image's bottom
            // and its start an extraLarge margin past the vertical middle. Because background
            // comes before size, the alert circle fills the whole 65dp.
            Icon(
                imageVector = ImageVector.vectorResource(UiR.drawable.ic_md3_close_24),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(
                        iconRef,
                        TopStartConstraints(imageRef, iconOffset, verticalGuideline, iconStartOffset)
                    )
                    .background(AppTheme.colors.alert, CircleShape)
                    .size(65.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * The line under the email to confirm: its annotated span ("email") is a link that asks to change
 * the email (OnChangeEmailEvent); the rest of the line is plain text.
 */
@Composable
fun ChangeEmailLink(onIntent: (EmailEvent) -> Unit, modifier: Modifier = Modifier) {
    // Resources.getText keeps the string's styling spans, which carry the annotation tags that
    // getString would drop.
    val resources = LocalContext.current.resources
    val color = AppTheme.colors.primary
    // The click handler is captured once inside remember, so it calls onIntent through this
    // updated state to reach the latest callback.
    val currentOnIntent by rememberUpdatedState(onIntent)
    // Keyed only on a constant resource id, so the string and its links are built once and kept
    // while this composable stays in composition; color is read at that first build.
    val ghostButtonAnnotatedString = remember(R.string.wrong_email_click_here_to_change_it) {
        val text = resources.getText(R.string.wrong_email_click_here_to_change_it)
        // toString drops the spans but keeps every character, so offsets taken from text map
        // one-to-one onto the builder.
        val builder = AnnotatedString.Builder(text.toString())
        // If the resource has no markup, getText does not give a Spanned and the line shows with
        // no link.
        if (text is Spanned) {
            for (annotation in text.getSpans(0, text.length, Annotation::class.java)) {
                // Only annotations whose value is "email" become links. Each such span gets its
                // own link, and other annotations are ignored.
                if (annotation.value == "email") {
                    val link = LinkAnnotation.Clickable("email", TextLinkStyles(SpanStyle(color = color))) {
                        currentOnIntent(OnChangeEmailEvent)
                    }
                    builder.addLink(link, text.getSpanStart(annotation), text.getSpanEnd(annotation))
                }
            }
        }
        builder.toAnnotatedString()
    }
    // Inside the link span, its primary color from TextLinkStyles overrides the secondaryText
    // color used for the rest of the line.
    Text(
        text = ghostButtonAnnotatedString,
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.book.body.copy(textAlign = TextAlign.Center),
    )
}

/** The top bar's one action: exit (EmailEvent.GoHomeAccountEvent). */
@Composable
fun ConfirmEmailTopBarActions(onChange: (EmailEvent) -> Unit) {
    TopNavBackLambda(onChange)
}

/** The waiting text of the pending request (the wait's status text). */
@Composable
fun ConfirmEmailHeader(text: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.large)
    ) {
        Text(
            text = stringResource(R.string.appointment_request_will_expire_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.regular.titleMedium
        )
        // text is a string resource id chosen by the caller and is read with its annotation
        // styling.
        Text(
            text = annotatedStringResource(text),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular.bodyMedium
        )
    }
}

/** The expired request's text. */
@Composable
fun ConfirmEmailIdleHeader(modifier: Modifier = Modifier) {
    ConfirmEmailContent(modifier)
}

/**
 * The list: the countdown over its illustration, the status text, the email to confirm (while the
 * request waits), the mail or new-request action, and the resend / "I confirmed it" actions.
 */
fun ConfirmEmailListContent(
    modifier: Modifier,
    uiState: ActionUiState,
    onChange: (EmailEvent) -> Unit
): LazyListScope.() -> Unit = {
    item { ScheduleSectionItemLambda(Modifier, uiState) }
    item { StatusItemLambda(uiState) }
    if (uiState.status is ActionStatusText) {
        // The email field and change link appear only while the request waits (a text status), so
        // an expired list goes straight from the status text to the actions. The condition uses
        // the uiState captured when this builder was made.
        item { EmailAddressField(uiState.email) }
        item { ChangeEmailLink(onChange) }
    }
    item { ActionItemLambda(uiState, onChange) }
    item { ResendCodeItem(uiState, onChange)(this) }
}
