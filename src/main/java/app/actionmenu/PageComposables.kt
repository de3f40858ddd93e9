package app.actionmenu

import A.u_2
import A.w0_2
import C0.E0_2
import C0.i1_2
import F.g_2
import G0.f_2
import N.g2_2
import R.t0_2
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import app.theme.AppTheme
import app.ui.progress.ProgressBarColors
import app.ui.progress.ProgressBarDefaults
import ui.state2.FloatStateHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import b1.j_2
import b1.l_2
import b1.s_2
import app.adapters.z_2
import v.U_2
import z0.v_2

/**
 * This value is also the corner size of the MultiLineTopNav surface shape.
 */
val CircleSize: Float = 20f

val StrokeWidth: Float = 4f

@Composable
fun ResourceIcon(
    modifier: Modifier,
    resId: Int
) {
    U_2.b(f_2.b(resId), modifier, z0.h.a_2.c, 0.15f)
}

@Composable
fun MultiLineTopNav(
    modifier: Modifier = Modifier,
    color: Long = AppTheme.themeLocal01.current.background,
    elevation: Int? = null,
    shadowElevation: Float = 0f,
    content: @Composable u_2.() -> Unit
) {
    // Компонент с возможностью задать тень
    g2_2.a(
        modifier = modifier,
        shape = g_2.b(0f, 0f, CircleSize, CircleSize),
        color = color,
        shadowElevation = shadowElevation
    ){
        val density = E0_2.f_4.current
        // This holder captures the density from the first composition, and later density changes
        // do not recreate it.
        val densityHolder = remember { s_2(density) }
        val itemStore = remember { j_2() }
        val flagState = remember { A.N_2.y(false, structuralEqualityPolicy()) }
        val itemStoreHolder = remember { l_2(itemStore) }
        val triggerState = remember { A.N_2.y(Unit, t0_2.a) }
        // The policy is rebuilt only when densityHolder changes, because the constant key 257
        // never changes.
        val measurePolicy = remember(densityHolder, 257) { FlowMeasurePolicy(triggerState, densityHolder, itemStoreHolder, flagState) }
        val toggleAction = remember { ToggleAction(flagState, itemStoreHolder) }
        // The semantics block is rebuilt with the same key as the measure policy, so both always
        // see the same holder.
        val semanticsBlock = remember(densityHolder) { ApplyStateBlock(densityHolder) }

        // Контент
        v_2.a(
            AppendedSemanticsElement(semanticsBlock, false),
            ActionMenuContent(triggerState, itemStore, toggleAction, elevation, content),
            measurePolicy
        )
    }
}

// AppBar для страниц
@Composable
fun PageScaffold(
    pageTitle: String,
    modifier: Modifier = Modifier,
    bottomContent: @Composable () -> Unit,
    color: Long = AppTheme.themeLocal01.current.background,
    topContent: ToolbarContent = ToolbarContent.TitleWithIcon(3, null, false),
    onBack: () -> Unit = {},
    leadingSlot: (@Composable w0_2.() -> Unit) = {},
    trailingSlot: @Composable w0_2.() -> Unit = {},
    elevation: Int? = null,
    state: FloatStateHolder = i1_2.f(),
) {
    MultiLineTopNav(modifier, color, elevation, state.state.value.m) {
        StateBar(
            content = topContent,
            color = z_2.f,
            leadingSlot = leadingSlot,
            action = onBack
        )

        SlideNavBar(
            title = pageTitle,
            trailing = trailingSlot
        )
        // bottomContent goes inside the same surface after the nav bar, so it shares its shape and
        // shadow.
        bottomContent()
    }
}

@Composable
fun PageWithTitle(
    pageTitle: String,
    modifier: Modifier = Modifier,
    color: Long = AppTheme.themeLocal01.current.background,
    topContent: ToolbarContent = ToolbarContent.TitleWithIcon(3, null, false),
    onBack: () -> Unit = {},
    leadingSlot: (@Composable w0_2.() -> Unit) = {},
    trailingSlot: (@Composable w0_2.() -> Unit) = {},
    state: FloatStateHolder = i1_2.f(),
) {


    // Unlike PageScaffold, elevation stays null here, and only the shadow comes from state.
    MultiLineTopNav(modifier, color,  shadowElevation = state.state.value.m) {
        StateBar(
            content = topContent,
            color = z_2.f,
            leadingSlot = leadingSlot,
            action = onBack
        )

        SlideNavBar(
            title = pageTitle,
            trailing = trailingSlot
        )
    }
}


@Composable
fun LoadingPage(
    height: Float,
    pageTitle: String,
    modifier: Modifier = Modifier,
    progressColors: ProgressBarColors = ProgressBarDefaults.colors(),
    color: Long = AppTheme.themeLocal01.current.background,
    onBack: () -> Unit = {},
    leadingSlot: (@Composable w0_2.() -> Unit)? = null,
    trailingSlot: @Composable w0_2.() -> Unit = {},
    state: FloatStateHolder = i1_2.f(),
) {

    // AppBar
    MultiLineTopNav(modifier, color,  shadowElevation = state.state.value.m){
        // The loading variant uses TitleBar with progress colors in place of StateBar, and its
        // leadingSlot may be null.
        TitleBar(
            height = height,
            colors = progressColors,
            leadingSlot = leadingSlot,
            color = z_2.f,
            action = onBack
        )
        // SlideNavBar
        SlideNavBar(
            title = pageTitle,
            trailing = trailingSlot
        )
    }
}
