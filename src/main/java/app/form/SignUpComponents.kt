/*
 * Shows a full-screen notice with an illustration above a title and a description, under a top bar
 * with an empty title whose back action calls onExit. ScreenScaffold puts IconImage and
 * InstructionTexts in a centred column that scrolls. It also passes an event to TrackEvent when it
 * is composed. The two helpers hold no state and only draw resources.
 */
package app.form

import analytics.events.VisitNCFamilyInvitationLinkPage
import app.analytics4.TrackEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageWithTitle
import app.theme.AppTheme
import co.torravel.mivemex.R

@Composable
fun ScreenScaffold(
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracked as the screen resumes, with no slot left in the family.
    TrackEvent(VisitNCFamilyInvitationLinkPage(0))
    // The content column's modifiers run in order. First the Scaffold's innerPadding keeps it
    // below the top bar. Then it fills the space and scrolls, so long text stays reachable on
    // short screens. Screen padding comes last, inside the scroll, so the margins move with the
    // content.
    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                title = "",
                onBack = onExit,
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(AppTheme.dimensions.screenPadding),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image comes first in the column, so it sits above the texts.
                IconImage()
                InstructionTexts(
                    modifier = modifier.fillMaxWidth(),
                )
            }
        },
    )
}

/**
 * The texts line up at the start edge, even though the parent column centres its children
 * horizontally.
 */
@Composable
fun InstructionTexts(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.then(modifier),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.textSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.family_is_full_title),
            color = AppTheme.colors.titleText,
            style = AppTheme.typography.text.title
        )
        // The title and description are spaced by textSpacing, which is separate from the column's
        // itemSpacing.
        Text(
            text = stringResource(id = R.string.family_is_full_description),
            color = AppTheme.colors.bodyText,
            style = AppTheme.typography.text.body
        )
    }
}

/**
 * The description is null, so accessibility services skip this image. FillWidth scales the image
 * to the width it is given and keeps its aspect ratio.
 */
@Composable
fun IconImage() {
    Image(
        painter = painterResource(id = R.drawable.family_full_illustration),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}
