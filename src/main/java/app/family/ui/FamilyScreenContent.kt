/*
 * Lays out the scrollable body of the family screen from a FamilyInfoState. When the state is
 * null, only a centered progress indicator is shown. When invites are possible, the body shows the
 * invite message with the invite code, a divider, and then a clickable member group that reports
 * MembersClick through onAction. Otherwise it shows a non-clickable member group, a divider, and a
 * disabled button that says the family is full. The same canInvite flag also sets the bottom
 * padding.
 */
package app.family.ui

import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.options.Divider
import app.ui.button.ToggleButton
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState.FamilyInfoState
import app.theme.AppTheme

@Composable
internal fun BoxScope.FamilyScreenContent(
    state: FamilyInfoState?,
    onAction: (AnalyticsEvent) -> Unit,
    modifier: Modifier,
) {
    if (state != null) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = AppTheme.dimensions.medium,
                    // Extra bottom space while the invite button is shown
                    bottom = if (state.canInvite) {
                        AppTheme.dimensions.extraLarge
                    } else {
                        AppTheme.dimensions.medium
                    },
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
        ) {
            // canInvite decides what comes first. When invites are possible, the first item is the
            // invite message and code. When they are not, the first item is the member group.
            if (state.canInvite) {
                showMessageWithCode(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.medium),
                    text = ResourceString(R.string.offer_quality_of_life_and_health_to_your_love_ones),
                    code = state.inviteCode,
                )
            } else {
                // In this branch the member group gets no onClick, so tapping it sends no
                // MembersClick event. visibleCount comes from inviteLimit, not from the number of
                // members.
                familyMemberGroup(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.medium),
                    text = ResourceString(R.string.your_mivemex_care_family),
                    visibleCount = state.inviteLimit,
                    members = state.familyMembers,
                )
            }

            Divider(Modifier.fillMaxWidth())

            if (state.canInvite) {
                // This is the only place where the member group is interactive. It forwards
                // AnalyticsEvent.MembersClick to the screen's onAction.
                familyMemberGroup(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.medium),
                    onClick = { onAction(AnalyticsEvent.MembersClick) },
                    text = ResourceString(R.string.your_mivemex_care_family),
                    visibleCount = state.inviteLimit,
                    members = state.familyMembers,
                )
            } else {
                // The button is always disabled and has no click handler, so it only shows the
                // full-family message. Its 48dp minimum height matches the invite button on the
                // outer screen.
                ToggleButton(
                    text = stringResource(R.string.your_family_is_full),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.large)
                        .heightIn(min = 48.dp),
                    enabled = false,
                )
            }
        }
    } else {
        // A null state means nothing has loaded yet, so the spinner is centered in the enclosing
        // Box.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.primary,
            strokeCap = StrokeCap.Round,
        )
    }
}
