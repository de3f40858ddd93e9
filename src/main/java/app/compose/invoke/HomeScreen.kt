/*
 * Builds the sign-up patient screen. A Scaffold shows a transparent title bar with a close action,
 * and its body is a SignUpPatientScaffold that holds the icon-and-description list item and a Next
 * button. ScreenScaffold creates one float state holder and gives it to both the title bar and the
 * body scaffold, so the two work from shared state. Closing calls onBack, and Next calls onClick
 * with SignUpEvent.Next.
 */
package app.compose.invoke

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.signup.SignUpEvent
import app.suggest.SignUpPatientScaffold
import text.spans.ResourceText
import app.theme.AppTheme

@Composable
fun ScreenIcon() {
    // A null contentDescription marks the icon as decorative. FillWidth scales it to the available
    // width and keeps its aspect ratio.
    Image(
        painter = painterResource(id = IconResources.checkCircle),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onClick: (SignUpEvent) -> Unit = {},
) {
    // This holder is remembered once per composition and passed to the title bar as scrollState
    // and to the body as stateHolder. Creating a separate holder for each would leave them without
    // shared state.
    val cardModalHolder = rememberFloatStateHolder()
    // With zero content window insets, innerPadding carries no system-bar insets, only the space
    // the bars take up.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            PageWithTitle(
                title = stringResource(R.string.signup_patient_screen_title),
                color = Color.Transparent,
                topContent = ToolbarContent.Nothing,
                actions = TopNavBar(onBack),
                scrollState = cardModalHolder,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        SignUpPatientScaffold(
            content = SelectButtonContent(onClick),
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            stateHolder = cardModalHolder,
            listContent = { item(content = HomeComposables.contentLambda) },
        )
    }
}

@Composable
fun ScreenDescription() {
    // Joins the three notes with a blank line between each, for example note1 + "\n\n" + note2 +
    // "\n\n" + note3. It appends annotated strings so that spans from each resource are kept.
    val example = AnnotatedString.Builder().apply {
        append(ResourceText.annotatedStringResource(R.string.signUpPatient_note_1))
        append('\n')
        append('\n')
        append(ResourceText.annotatedStringResource(R.string.signUpPatient_note_2))
        append('\n')
        append('\n')
        append(ResourceText.annotatedStringResource(R.string.signUpPatient_note_3))
    }.toAnnotatedString()
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses the primary text color, and the notes below it use the secondary color,
        // separated by small theme spacing.
        Text(
            text = stringResource(R.string.signUpPatient_experimentalFeatureTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.colors.typography.title,
        )
        Text(
            text = example,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.colors.typography.body,
        )
    }
}
