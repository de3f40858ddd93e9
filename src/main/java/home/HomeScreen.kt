/*
 * Shows a profile screen: a fixed top bar whose navigation click calls onBackClick, above a
 * scrolling column with a header toggle and a body chosen by uiState.profileData. The body is a
 * spinner while starting, or one row per profile data item. User actions are passed out through
 * the callbacks, and HomeScreen itself keeps only the remembered scroll state.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import app.actionmenu.StateBar
import app.compose.items.LabeledValueRow
import app.compose.items.drawToggleTabs
import app.compose.items.ProfileIntent
import androidx.compose.ui.res.stringResource
import app.profile.ProfileUiState
import app.theme.resolveUiTextComposable
import app.theme.AppTheme

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    uiState: ProfileUiState,
    onPhotoClick: () -> Unit = {},
    onSelect: (ProfileIntent) -> Unit = {},
    onBackClick: () -> Unit = {}
) = Column(
    modifier = modifier
) {

    StateBar(onNavigationClick = onBackClick)
    // Only this inner column scrolls, so the StateBar stays in place above the scrolling content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // The header fields map onto toggle parameters: isUploadingPhoto sets checked,
        // showCameraIcon sets enabled, and placeholderRes is passed as index.
        drawToggleTabs(
            profile = uiState.profileHeader,
            index = uiState.placeholderRes,
            checked = uiState.isUploadingPhoto,
            onToggle = onPhotoClick,
            enabled = uiState.showCameraIcon
        )
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Binding profileData to a val lets the ProfileData branch read profileDataItems by
            // smart cast; any state not matched here leaves the box empty.
            when (val uiStateInner = uiState.profileData) {
                is ProfileUiState.IsStarting -> {
                    // The spinner sits at the top center, pushed down by spacingL.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(alignment = Alignment.TopCenter)
                            .padding(
                                top = AppTheme.dimensions.spacingL
                            ),
                        color = AppTheme.colors.progressIndicator,
                        strokeCap = StrokeCap.Round
                    )
                }

                is ProfileUiState.ProfileData -> {
                    Column(
                        modifier = Modifier.padding(
                            all = AppTheme.dimensions.spacingM
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
                    ) {
                        // One row per item in list order, all sharing onSelect; an empty list
                        // leaves only the padded column.
                        uiStateInner.profileDataItems.forEach {
                            LabeledValueRow(
                                iconRes = it.iconRes,
                                label = stringResource(it.label),
                                value = it.value.resolveUiTextComposable(),
                                editable = it.editable,
                                onIntent = onSelect
                            )
                        }
                    }
                }
            }
        }
    }
}
