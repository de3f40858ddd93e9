package app.snackbar

import B0.g_2
import N.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import N.SurfaceKt
import N.TextKt
import R.Applier
import R.Composer
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.actionmenu.SnackbarHostStateLambda
import app.theme.AppTheme
import app.theme.typography.AppDimensions
import app.theme.typography.AppShapes
import app.theme.typography.ColorScheme
import app.ui.button.IconPlacement
import app.ui.button.OutlinedButton
import app.compose.ShadowModifiers
import app.ui.support.UiSupportUtils
import app.adapters.z_2

internal object SnackbarComposables {
    val snackbarLocal =
        R.S_2(
            R.y1_2.a,
            SnackbarHostStateLambda(1),
        )

    /**
     * Draws a ToastVisuals as a pill-shaped surface holding the message and an optional outlined
     * action button. In defaults, bit 1 is modifier, 2 is visualsData, 4 is onDismiss and 8 is
     * onAction. Each argument owns a 3-bit slot in changed, from bit 1 upward (masks 0xe, 0x70,
     * 0x380, 0x1c00).
     */
    fun renderToast(
        modifier: Modifier?,
        visualsData: ToastVisuals,
        onDismiss: (() -> Unit)?,
        onAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer.p(-1846032475)

        val modifierDefault = defaults and 1
        var dirty: Int
        var modifier1 = modifier
        if (modifierDefault != 0) {
            // A defaulted argument sets both upper bits of its slot (6 here). Under the 0x16db
            // mask that reads as 2, so a default never blocks skipping.
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }

        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.J(visualsData)) 32 else 16)
        }

        val dismissDefault = defaults and 4
        var onDismiss1 = onDismiss
        if (dismissDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.l(onDismiss)) 256 else 128)
        }

        val actionDefault = defaults and 8
        var onAction1 = onAction
        if (actionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.l(onAction)) 2048 else 1024)
        }

        // The 0x16db mask drops the middle bit of each slot. Skipping needs every slot to read 2
        // (2 + 16 + 128 + 1024 = 1170) and bit 0 clear, so a slot holding 4 always forces the body
        // to run.
        if ((dirty and 0x16db) == 1170 && composerImpl.s()) {
            composerImpl.w()
        } else {
            // Defaults are applied only when the body runs. The skipped path keeps the nulls, and
            // the restart lambda passes them back with the same defaults bits.
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion
            }
            if (dismissDefault != 0) {
                onDismiss1 = {}
            }
            if (actionDefault != 0) {
                onAction1 = {}
            }

            // Tapping the toast is only enabled when it can be dismissed.
            val clickableModifier =
                ClickableKt.c(
                    SizeKt.b(modifier1, 0.0f, 52f, 1),
                    visualsData.withDismissAction,
                    null,
                    onDismiss1,
                    6,
                )
            val shadowColor = z_2.b(z_2.b, 0.05f)

            // Both reads take AppShapes from themeLocal02, so the shadow and the surface share the
            // same pill outline.
            composerImpl.K(1742153178)
            val shapesLocal = AppTheme.themeLocal02
            val shapes = composerImpl.x(shapesLocal) as AppShapes
            composerImpl.T(false)

            val shadowModifier =
                ShadowModifiers.shadow(
                    clickableModifier,
                    12f,
                    shapes.pill,
                    0L,
                    shadowColor,
                    12,
                )

            composerImpl.K(1742153178)
            val shapes1 = composerImpl.x(shapesLocal) as AppShapes
            composerImpl.T(false)
            val shape = shapes1.pill

            composerImpl.K(-1127751694)
            val colors = composerImpl.x(AppTheme.themeLocal01) as ColorScheme
            composerImpl.T(false)

            val action = onAction1

            SurfaceKt.a(
                shadowModifier,
                shape,
                colors.toastBackground,
                0L,
                0.0f,
                0.0f,
                N2.T_2.a(2f, z_2.c),
                Z.b_2.c(
                    -1061742144,
                    { rowComposer: Composer, rowChanged: Int ->
                        if ((rowChanged and 0xb) == 2 && rowComposer.s()) {
                            rowComposer.w()
                        } else {
                            // Row children: the message fills the free width, and a button follows
                            // only when there is an action label.
                            val companion = Modifier.Companion
                            val rowModifier =
                                PaddingKt.h(
                                    companion,
                                    UiSupportUtils.currentDimens(rowComposer).spacingS,
                                    0.0f,
                                    2,
                                )
                            val verticalAlignment = d0.b_2.a_2.k
                            val measurePolicy =
                                A.t0_2.b(
                                    A.e_2.g,
                                    verticalAlignment,
                                    rowComposer,
                                    54,
                                )
                            val compositeKeyHash = rowComposer.E()
                            val localMap = rowComposer.A()
                            val materializedModifier =
                                ComposedModifierKt.c(
                                    rowComposer,
                                    rowModifier,
                                )
                            val nodeFactory = g_2.a_2.b_5
                            var actionLabel: String? = null

                            if (rowComposer.u() !is Applier<*>) {
                                N2.T_2.m()
                                throw NullPointerException()
                            }

                            // Emits the row's layout node.
                            rowComposer.r()
                            if (rowComposer.m()) {
                                rowComposer.y(nodeFactory)
                            } else {
                                rowComposer.B()
                            }
                            Ai.v_2.D(rowComposer, measurePolicy, g_2.a_2.f)
                            Ai.v_2.D(rowComposer, localMap, g_2.a_2.e_4)
                            val setCompositeKeyHash = g_2.a_2.g
                            if (rowComposer.m() || rowComposer.g() != compositeKeyHash) {
                                R.c_2.e(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                            }
                            Ai.v_2.D(rowComposer, materializedModifier, g_2.a_2.d_4)

                            require(1.0f > 0.0) {
                                "invalid weight 1.0; must be greater than zero"
                            }

                            // Weight 1 with fill true gives the message all width the button
                            // leaves, which keeps the button at the row's end.
                            val textModifier =
                                PaddingKt.h(
                                    LayoutWeightElement(
                                        1.0f.coerceAtMost(Float.MAX_VALUE),
                                        true,
                                    ),
                                    0.0f,
                                    UiSupportUtils.currentDimens(rowComposer).spacingS,
                                    1,
                                )

                            TextKt.c(
                                visualsData.annotatedMessage,
                                textModifier,
                                UiSupportUtils.currentColors(rowComposer).toastText,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                2,
                                false,
                                3,
                                0,
                                null,
                                null,
                                UiSupportUtils.currentTypography(rowComposer).textStyles.toastMessage,
                                rowComposer,
                                0,
                                3120,
                                120824,
                            )

                            // A label of length 0 counts as no label, so no button is drawn for
                            // it.
                            val label = visualsData.actionLabel
                            if (label != null && label.length > 0) {
                                actionLabel = label
                            }

                            rowComposer.K(-441429560)
                            if (actionLabel != null) {
                                val buttonModifier =
                                    PaddingKt.h(
                                        companion,
                                        0.0f,
                                        UiSupportUtils.currentDimens(rowComposer).spacingXs,
                                        1,
                                    )

                                val buttonColor = UiSupportUtils.currentColors(rowComposer).toastAction

                                val icon = visualsData.actionIcon

                                // Icon id 0 means no icon, so placement is NONE. Any other id is
                                // drawn after the label.
                                OutlinedButton(
                                    actionLabel,
                                    if (icon == 0) IconPlacement.NONE else IconPlacement.AFTER,
                                    buttonModifier,
                                    false,
                                    buttonColor,
                                    icon,
                                    action,
                                    null,
                                    null,
                                    0,
                                    rowComposer,
                                    0,
                                    904,
                                )
                            }
                            rowComposer.C()
                            rowComposer.I()
                        }
                    },
                    composerImpl,
                ),
                composerImpl,
                14155776,
                56,
            )
        }

        // The restart lambda re-invokes with the same arguments. changed or 1 sets bit 0, which
        // the skip test needs clear, so a restarted call always runs the body.
        val scope = composerImpl.X()
        if (scope != null) {
            scope.d = { composer1: Composer, _: Int ->
                renderToast(
                    modifier1,
                    visualsData,
                    onDismiss1,
                    onAction1,
                    composer1,
                    changed or 1,
                    defaults,
                )
            }
        }
    }

    /**
     * Shows the state's snackbars through the shared SnackbarContentHolder.content, spaced by
     * dimensions.spacingM. In defaults, bit 1 marks the state and bit 2 marks the modifier as
     * defaulted.
     */
    fun snackbarHost(
        snackbarHostState: SnackbarHostState,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer.p(1572926209)

        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.J(snackbarHostState)) 4 else 2) or changed
        } else {
            dirty = changed
        }

        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.J(modifier)) 32 else 16)
        }

        val modifier1: Modifier?
        if ((dirty and 0x5b) == 18 && composerImpl.s()) {
            composerImpl.w()
            // When skipped, the unresolved modifier is kept. The restart lambda passes it back
            // with the same defaults, so a null is replaced on the next run.
            modifier1 = modifier
        } else {
            modifier1 =
                if (modifierDefault != 0) {
                    Modifier.Companion
                } else {
                    modifier
                }

            composerImpl.K(-2047325377)
            val dimensions = composerImpl.x(AppTheme.themeLocal04) as AppDimensions
            composerImpl.T(false)

            // Only the state's slot is forwarded. 0x180 (256 + 128) marks the third argument's
            // slot, which always receives the same shared content.
            SnackbarHostKt.b(
                snackbarHostState,
                PaddingKt.f(modifier1, dimensions.spacingM),
                SnackbarContentHolder.content,
                composerImpl,
                (dirty and 0xe) or 0x180,
                0,
            )
        }

        val scope = composerImpl.X()
        if (scope != null) {
            scope.d = { composer1: Composer, _: Int ->
                snackbarHost(
                    snackbarHostState,
                    modifier1,
                    composer1,
                    changed or 1,
                    defaults,
                )
            }
        }
    }
}
