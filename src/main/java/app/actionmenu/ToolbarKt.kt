/*
 * Builds the app's top toolbars on one shared layout. TitleBar puts a progress bar in the title
 * slot and StateBar puts an optional title text there, and both pass their actions and navigation
 * click through to ToolbarLayout. ToolbarLayout wraps a Material3 TopAppBar in a height-capped Box
 * that supplies the background and horizontal padding, keeps the bar itself transparent and gives
 * every slot the theme tint. The navigation slot is chosen from a ToolbarContent value.
 */
package app.actionmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.progress.ProgressBar
import app.ui.progress.ProgressBarColors
import app.ui.progress.ProgressBarDefaults

/**
 * Toolbar with a progress bar as its title. It passes no navigation, so it uses ToolbarLayout's
 * default back arrow button. A null content means no actions, and then an empty action slot is
 * passed.
 */
@Composable
internal fun TitleBar(
    modifier: Modifier = Modifier,
    progress: Float,
    colors: ProgressBarColors = ProgressBarDefaults.colors(),
    content: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = Color.White,
    onNavigationClick: () -> Unit = {},
) {
    ToolbarLayout(
        modifier = modifier,
        content = {
            ProgressBar(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimensions.extraLarge - ToolbarDimens.IconButtonInset,
                        // Without actions the bar keeps a trailing gap to the edge.
                        end = if (content == null) AppTheme.dimensions.large else 0.dp,
                    ),
                colors = colors,
            )
        },
        backgroundColor = backgroundColor,
        actions = content ?: {},
        onNavigationClick = onNavigationClick,
    )
}

/**
 * Toolbar whose title slot shows the title text from navigation. It shows nothing there when
 * navigation is not TitleWithIcon or has no title. navigation also chooses what ToolbarLayout
 * draws in the leading slot.
 */
@Composable
internal fun StateBar(
    modifier: Modifier = Modifier,
    navigation: ToolbarContent = ToolbarContent.TitleWithIcon(),
    backgroundColor: Color = Color.White,
    content: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit = {},
) {
    ToolbarLayout(
        modifier = modifier,
        content = {
            if (navigation is ToolbarContent.TitleWithIcon) {
                // The null check also smart-casts title to String for Text.
                if (navigation.title != null) {
                    Text(
                        text = navigation.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = AppTheme.dimensions.medium - ToolbarDimens.IconButtonInset),
                        color = AppTheme.colors.tint,
                        style = AppTheme.typography.title.medium,
                    )
                }
            }
        },
        navigation = navigation,
        backgroundColor = backgroundColor,
        actions = content,
        onNavigationClick = onNavigationClick,
    )
}

/**
 * Defaults to a back arrow button. onNavigationClick fires only for TitleWithIcon, since Logo and
 * Nothing add no clickable element.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ToolbarLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    navigation: ToolbarContent = ToolbarContent.TitleWithIcon(showClose = false),
    backgroundColor: Color = Color.White,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit = {},
) {
    // Background and padding live on the Box, not on the bar. The height cap comes first, and the
    // background is painted before the padding, so the colour also covers the padded edges.
    Box(
        modifier = modifier
            .heightIn(max = ToolbarDimens.Height)
            .background(color = backgroundColor)
            .padding(
                start = AppTheme.dimensions.extraLarge - ToolbarDimens.IconButtonInset,
                end = AppTheme.dimensions.medium - ToolbarDimens.IconButtonInset,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The container colour is transparent so the Box's background shows through. Navigation,
        // title and action content all take the theme tint.
        TopAppBar(
            title = content,
            navigationIcon = {
                when (navigation) {
                    is ToolbarContent.Logo -> Image(
                        painter = painterResource(navigation.logoResId),
                        contentDescription = null,
                        modifier = Modifier.height(ToolbarDimens.IconSize),
                        contentScale = ContentScale.Fit,
                    )

                    is ToolbarContent.TitleWithIcon -> IconButton(
                        onClick = onNavigationClick,
                        modifier = Modifier.size(ToolbarDimens.IconSize),
                    ) {
                        // The button and its icon share ToolbarDimens.IconSize, so the touch area
                        // is no larger than the icon.
                        NavigationIconContent(state = navigation)
                    }

                    // Nothing renders no navigation element and no click target.
                    ToolbarContent.Nothing -> Unit
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = AppTheme.colors.tint,
                titleContentColor = AppTheme.colors.tint,
                actionIconContentColor = AppTheme.colors.tint,
            ),
        )
    }
}
