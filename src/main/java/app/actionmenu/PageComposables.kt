/*
 * Builds Compose top bars for pages: MultiLineTopNav draws a surface with rounded bottom corners
 * and a configurable shadow, and lays its column content out in a ConstraintLayout with an
 * optional faint icon pinned to that content's top-end corner. PageScaffold, PageWithTitle and
 * LoadingPage each wrap their bars in MultiLineTopNav and take the shadow elevation from the
 * FloatStateHolder they receive, via state.value.value. PageScaffold stacks StateBar, SlideNavBar
 * and caller content and also passes an icon; PageWithTitle drops the icon and extra content;
 * LoadingPage swaps StateBar for TitleBar with a progress value.
 */
package app.actionmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppTheme
import app.ui.progress.ProgressBarColors
import app.ui.progress.ProgressBarDefaults
import ui.state2.FloatStateHolder
import ui.state2.rememberFloatStateHolder

/**
 * Used as the dp radius of only the two bottom corners in MultiLineTopNav, so a value of 20 gives
 * 20.dp rounding there and square top corners.
 */
val CircleSize: Float = 20f

val StrokeWidth: Float = 4f

@Composable
fun ResourceIcon(
    modifier: Modifier,
    resId: Int
) {
    // Drawn at 15% opacity with a null content description, so the icon stays a faint backdrop
    // that accessibility services skip.
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier, alpha = 0.15f)
}

/**
 * A surface with rounded bottom corners holding a column of content; an optional icon sits on the
 * content's top-end corner.
 */
@Composable
fun MultiLineTopNav(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background,
    iconRes: Int? = null,
    shadowElevation: Float = 0f,
    content: @Composable ColumnScope.() -> Unit
) {
    // Компонент с возможностью задать тень
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp, 0.dp, CircleSize.dp, CircleSize.dp),
        color = color,
        shadowElevation = shadowElevation.dp
    ){
        // Контент
        ConstraintLayout {
            // Both references are created even when iconRes is null; the icon then just has no
            // composable bound to it.
            val (iconRef, contentRef) = createRefs()
            iconRes?.let {
                // The icon is tied to the content's top and end edges rather than the parent's, so
                // it follows wherever the content column ends up.
                Box(Modifier.constrainAs(iconRef) {
                    top.linkTo(contentRef.top)
                    end.linkTo(contentRef.end)
                }) {
                    // The 14.dp x offset pushes the icon past the content's end edge, and
                    // BottomEnd alignment anchors it inside its Box.
                    ResourceIcon(resId = it, modifier = Modifier.offset(x = 14.dp).align(Alignment.BottomEnd))
                }
            }
            // The column is pinned to the parent's top-start, and its size is what places the
            // icon.
            Column(Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }) {
                content()
            }
        }
    }
}

// AppBar для страниц
@Composable
internal fun PageScaffold(
    title: String,
    modifier: Modifier = Modifier,
    bottomContent: @Composable () -> Unit,
    color: Color = AppTheme.colors.background,
    topContent: ToolbarContent = ToolbarContent.TitleWithIcon(null, false),
    onBack: () -> Unit = {},
    leadingSlot: (@Composable RowScope.() -> Unit) = {},
    trailingSlot: @Composable RowScope.() -> Unit = {},
    iconRes: Int? = null,
    state: FloatStateHolder = rememberFloatStateHolder(),
) {
    // Arguments are positional here: modifier, color, iconRes, then the shadow read from the state
    // holder.
    MultiLineTopNav(modifier, color, iconRes, state.state.value.value) {
        // A transparent background lets the Surface color and its rounded shape show through the
        // bar.
        StateBar(
            navigation = topContent,
            backgroundColor = Color.Transparent,
            content = leadingSlot,
            onNavigationClick = onBack
        )

        SlideNavBar(
            title = title,
            content = trailingSlot
        )
        // Caller content goes last, below the title row, inside the same shadowed surface.
        bottomContent()
    }
}

@Composable
internal fun PageWithTitle(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background,
    topContent: ToolbarContent = ToolbarContent.TitleWithIcon(null, false),
    onBack: () -> Unit = {},
    actions: (@Composable RowScope.() -> Unit) = {},
    trailingSlot: (@Composable RowScope.() -> Unit) = {},
    scrollState: FloatStateHolder = rememberFloatStateHolder(),
) {


    // Unlike PageScaffold, no icon is shown here, and only the shadow comes from state.
    MultiLineTopNav(modifier, color, shadowElevation = scrollState.state.value.value) {
        // Uses the same transparent StateBar as PageScaffold, with actions filling its content
        // slot.
        StateBar(
            navigation = topContent,
            backgroundColor = Color.Transparent,
            content = actions,
            onNavigationClick = onBack
        )

        SlideNavBar(
            title = title,
            content = trailingSlot
        )
    }
}


@Composable
internal fun LoadingPage(
    height: Float,
    title: String,
    modifier: Modifier = Modifier,
    progressColors: ProgressBarColors = ProgressBarDefaults.colors(),
    color: Color = AppTheme.colors.background,
    onBack: () -> Unit = {},
    leadingSlot: (@Composable RowScope.() -> Unit)? = null,
    trailingSlot: @Composable RowScope.() -> Unit = {},
    state: FloatStateHolder = rememberFloatStateHolder(),
) {

    // AppBar
    MultiLineTopNav(modifier, color, shadowElevation = state.state.value.value){
        // The height parameter is passed as the bar's progress, and the leading slot may be null
        // here, unlike in the other pages.
        TitleBar(
            progress = height,
            colors = progressColors,
            content = leadingSlot,
            backgroundColor = Color.Transparent,
            onNavigationClick = onBack
        )
        // SlideNavBar
        SlideNavBar(
            title = title,
            content = trailingSlot
        )
    }
}
