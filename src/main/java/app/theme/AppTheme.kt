package app.theme

import K0.J_2
import N.E_2
import N.q1_2
import N.r0_2
import N.w2_2
import N.x2_2
import R.B_2
import R.k_2
import R.w1_2
import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.theme.typography.AppShapes
import app.theme.typography.ColorScheme
import app.theme.typography.Dimensions
import app.theme.typography.TypographyScheme
import app.adapters.z_2

/**
 * Each local is created with a lambda that only throws IllegalStateException. themedSurface passes
 * a value for all five through c.
 */
object AppTheme {
    val themeLocal01 = w1_2<ColorScheme> { throw IllegalStateException() }
    val themeLocal02 = w1_2<AppShapes> { throw IllegalStateException() }
    val themeLocal03 = w1_2<TypographyScheme> { throw IllegalStateException() }
    val themeLocal04 = w1_2<Dimensions> { throw IllegalStateException() }
    val themeLocal05 = w1_2<F.f_2> { throw IllegalStateException() }

    val defaultLocalProviders = q1_2(z_2.g, M.i_2(0.0f, 0.0f, 0.0f, 0.0f))

    fun themedSurface(
        darkTheme: Boolean,
        surfaceColor: Long,
        surfaceContentColor: Long,
        content: (k_2, Int) -> Unit,
        composer: k_2,
        changed: Int,
        defaults: Int
    ) {
        var darkTheme = darkTheme
        var surfaceColor = surfaceColor
        var surfaceContentColor = surfaceContentColor
        // Paired with X() at the end. When X() returns a scope, that scope gets a lambda that
        // calls this function again.
        val composerImpl = composer.p(68330688)

        // Each parameter owns a slot in dirty: darkTheme under 0xe, surfaceColor under 0x70,
        // surfaceContentColor under 0x380 and content under 0x1c00. When the c, j or l call
        // returns true, a slot holds 4, 32, 256 or 2048. Otherwise it holds 2, 16, 128 or 1024.
        val darkThemeDefault = defaults and 1
        var dirty: Int
        if (darkThemeDefault != 0) {
            // A defaulted parameter sets both bits of its slot (6, 0x30, 0x180 or 0xc00). Under
            // the 0x16db mask this reads the same as 2, 16, 128 or 1024, so a defaulted parameter
            // never blocks skipping.
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.c(darkTheme)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val surfaceColorDefault = defaults and 2
        if (surfaceColorDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.j(surfaceColor)) 32 else 16)
        }
        val surfaceContentColorDefault = defaults and 4
        if (surfaceContentColorDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.j(surfaceContentColor)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.l(content)) 2048 else 1024)
        }

        // Skips only if bit 0 is clear and every slot reads 2, 16, 128 and 1024, which sum to
        // 1170. Any slot holding 4, 32, 256 or 2048 fails the test, and so does a changed value
        // with bit 0 set.
        if ((dirty and 0x16db) == 1170 && composerImpl.s()) {
            composerImpl.w()
        } else {
            // Defaults are applied only in the non-skipping branch. The restart lambda passes
            // defaults again, so defaulted parameters are reassigned on every run.
            if (darkThemeDefault != 0) {
                darkTheme = true
            }
            if (surfaceColorDefault != 0) {
                surfaceColor = Swatches.swatch28
            }
            if (surfaceContentColorDefault != 0) {
                surfaceContentColor = z_2.c
            }

            // All 81 swatches are passed by position, swatch01 first.
            val colors =
                ColorScheme(
                    Swatches.swatch01, Swatches.swatch02, Swatches.swatch03, Swatches.swatch04,
                    Swatches.swatch05, Swatches.swatch06, Swatches.swatch07, Swatches.swatch08,
                    Swatches.swatch09, Swatches.swatch10, Swatches.swatch11, Swatches.swatch12,
                    Swatches.swatch13, Swatches.swatch14, Swatches.swatch15, Swatches.swatch16,
                    Swatches.swatch17, Swatches.swatch18, Swatches.swatch19, Swatches.swatch20,
                    Swatches.swatch21, Swatches.swatch22, Swatches.swatch23, Swatches.swatch24,
                    Swatches.swatch25, Swatches.swatch26, Swatches.swatch27, Swatches.swatch28,
                    Swatches.swatch29, Swatches.swatch30, Swatches.swatch31, Swatches.swatch32,
                    Swatches.swatch33, Swatches.swatch34, Swatches.swatch35, Swatches.swatch36,
                    Swatches.swatch37, Swatches.swatch38, Swatches.swatch39, Swatches.swatch40,
                    Swatches.swatch41, Swatches.swatch42, Swatches.swatch43, Swatches.swatch44,
                    Swatches.swatch45, Swatches.swatch46, Swatches.swatch47, Swatches.swatch48,
                    Swatches.swatch49, Swatches.swatch50, Swatches.swatch51, Swatches.swatch52,
                    Swatches.swatch53, Swatches.swatch54, Swatches.swatch55, Swatches.swatch56,
                    Swatches.swatch57, Swatches.swatch58, Swatches.swatch59, Swatches.swatch60,
                    Swatches.swatch61, Swatches.swatch62, Swatches.swatch63, Swatches.swatch64,
                    Swatches.swatch65, Swatches.swatch66, Swatches.swatch67, Swatches.swatch68,
                    Swatches.swatch69, Swatches.swatch70, Swatches.swatch71, Swatches.swatch72,
                    Swatches.swatch73, Swatches.swatch74, Swatches.swatch75, Swatches.swatch76,
                    Swatches.swatch77, Swatches.swatch78, Swatches.swatch79, Swatches.swatch80,
                    Swatches.swatch81
                )

            // This K call is closed by T(false) after AppShapes is built. Keep the two together.
            composerImpl.K(568416695)
            val shapes =
                AppShapes(
                    Shapes.shape50,
                    Shapes.shape8,
                    Shapes.shape10,
                    Shapes.shape12,
                    Shapes.shape16,
                    Shapes.shape20,
                    Shapes.shape24
                )
            composerImpl.T(false)

            val typography =
                TypographyScheme(
                    TypographyScheme.TextTypography(
                        Typography.textStyle01,
                        Typography.textStyle02,
                        Typography.textStyle03,
                        Typography.textStyle04,
                        Typography.textStyle05,
                        Typography.textStyle06,
                        Typography.textStyle07,
                        Typography.textStyle08,
                        Typography.textStyle09,
                        Typography.textStyle10,
                        Typography.textStyle11
                    ),
                    TypographyScheme.TextTypography(
                        Typography.textStyle12,
                        Typography.textStyle13,
                        Typography.textStyle14,
                        Typography.textStyle15,
                        Typography.textStyle16,
                        Typography.textStyle17,
                        Typography.textStyle18,
                        Typography.textStyle19,
                        Typography.textStyle20,
                        Typography.textStyle21,
                        Typography.textStyle22
                    ),
                    TypographyScheme.ButtonTypography(
                        Typography.textStyle23,
                        Typography.textStyle24
                    ),
                    TypographyScheme.LabelTypography(
                        Typography.textStyle25,
                        Typography.textStyle26
                    )
                )

            val dimensions =
                Dimensions(
                    Dimens.dimen01, Dimens.dimen02, Dimens.dimen03, Dimens.dimen04,
                    Dimens.dimen05, Dimens.dimen06, Dimens.dimen07, Dimens.dimen08,
                    Dimens.dimen09, Dimens.dimen10, Dimens.dimen11, Dimens.dimen12,
                    Dimens.dimen13, Dimens.dimen14, Dimens.dimen15, Dimens.dimen16,
                    Dimens.dimen17, Dimens.dimen18, Dimens.dimen19, Dimens.dimen20,
                    Dimens.dimen21, Dimens.dimen22, Dimens.dimen23, Dimens.dimen24,
                    Dimens.dimen25, Dimens.dimen26
                )

            val providedColors = themeLocal01.c(colors)
            val providedShapes = themeLocal02.c(shapes)
            val providedTypography = themeLocal03.c(typography)
            val providedDimensions = themeLocal04.c(dimensions)

            // themeLocal05 receives shape20, the same object as the sixth AppShapes entry.
            B_2.b(
                arrayOf(
                    providedColors,
                    providedShapes,
                    providedTypography,
                    providedDimensions,
                    themeLocal05.c(Shapes.shape20)
                ),
                Z.b_2.c(-204929024, { innerComposer: k_2, innerChanged: Int ->
                    if ((innerChanged and 0xb) == 2 && innerComposer.s()) {
                        innerComposer.w()
                    } else {
                        // With changed set to 0 every slot starts empty, so applySystemBars runs
                        // its own c and j checks on all three values.
                        applySystemBars(darkTheme, surfaceColor, surfaceContentColor, innerComposer, 0)

                        // Material color scheme built from the provided theme colors
                        innerComposer.K(-1774324397)
                        innerComposer.K(-1127751694)
                        val currentColors = innerComposer.x(themeLocal01) as ColorScheme
                        innerComposer.C()
                        val swatch05 = currentColors.swatch05
                        innerComposer.K(-1127751694)
                        val sameColors = innerComposer.x(themeLocal01) as ColorScheme
                        innerComposer.C()
                        // Uses the same z_2.c that is the default for surfaceContentColor.
                        val materialColors = E_2.d(swatch05, z_2.c, sameColors.swatch28, -40962)
                        innerComposer.C()

                        // Material typography with the app font family applied to every style
                        innerComposer.K(-1317664493)
                        // Each of the fifteen styles from x2_2.a_8 is copied through J_2.a,
                        // supplying only the source style and fontFamily. Fields a to o map one to
                        // one, in order.
                        val materialTypography = innerComposer.x(x2_2.a_8) as w2_2
                        val fontFamily = Typography.fontFamily
                        val themedTypography =
                            w2_2(
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.a, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.b, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.c, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.d, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.e, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.f, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.g, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.h, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.i, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.j, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.k, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.l, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.m, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.n, fontFamily, null, null),
                                J_2.a(0, 16777183, 0L, 0L, 0L, 0L, null, materialTypography.o, fontFamily, null, null)
                            )
                        innerComposer.C()

                        // ThemeContent runs content inside defaultLocalProviders before it reaches
                        // this call.
                        r0_2.a(
                            materialColors,
                            null,
                            themedTypography,
                            Z.b_2.c(-848661844, ThemeContent(content), innerComposer),
                            innerComposer,
                            3072,
                            2
                        )
                    }
                }, composerImpl),
                composerImpl,
                56
            )
        }

        val scope = composerImpl.X()
        if (scope != null) {
            // The lambda captures the vars, so it passes the values after defaulting, along with
            // the same defaults. changed or 1 sets bit 0, which makes the skip test fail on that
            // call.
            scope.d = { nextComposer: k_2, _: Int ->
                themedSurface(
                    darkTheme,
                    surfaceColor,
                    surfaceContentColor,
                    content,
                    nextComposer,
                    changed or 1,
                    defaults
                )
            }
        }
    }

    /**
     * Hands SystemBarsEffect the colors and icon flag. The status bar gets surfaceColor, the
     * navigation bar gets surfaceContentColor, and darkTheme sets the dark icons.
     */
    fun applySystemBars(
        darkTheme: Boolean,
        surfaceColor: Long,
        surfaceContentColor: Long,
        composer: k_2,
        changed: Int
    ) {
        val composerImpl = composer.p(-1986271129)
        var dirty =
            if ((changed and 0xe) == 0) {
                (if (composerImpl.c(darkTheme)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.j(surfaceColor)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.j(surfaceContentColor)) 256 else 128)
        }

        // Same slot scheme as themedSurface, without content. It skips only when the slots read 2,
        // 16 and 128, which sum to 146, and bit 0 is clear.
        if ((dirty and 0x2db) == 146 && composerImpl.s()) {
            composerImpl.w()
        } else {
            val view = composerImpl.x(AndroidCompositionLocals_androidKt.f_4) as View

            // SystemBarsEffect casts view.context to Activity. It is therefore created only for an
            // Activity outside edit mode, and nothing is passed to e otherwise.
            if (view.isInEditMode.not() && view.context is Activity) {
                composerImpl.e(
                    SystemBarsEffect(
                        view = view,
                        statusBarColor = surfaceColor,
                        navigationBarColor = surfaceContentColor,
                        darkIcons = darkTheme
                    )
                )
            }
        }

        val scope = composerImpl.X()
        if (scope != null) {
            // changed or 1 sets bit 0, so the repeated call fails the skip test.
            scope.d = { nextComposer: k_2, _: Int ->
                applySystemBars(darkTheme, surfaceColor, surfaceContentColor, nextComposer, changed or 1)
            }
        }
    }
}
