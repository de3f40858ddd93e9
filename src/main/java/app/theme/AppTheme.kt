/*
 * Builds the app's theme values from the Swatches, Shapes, Typography and Dimens holders and makes
 * them available to composables. themedSurface assembles a ColorScheme, MivemexShapes, a
 * TypographyScheme and MivemexDimensions. It provides them, plus one extra corner shape, through
 * five static composition locals. Inside that provider it sets the system bar colors and opens a
 * MaterialTheme whose colors and typography come from the same values. The MaterialTheme content
 * is wrapped by ThemeContent, which installs defaultLocalProviders as the ripple configuration.
 * Callers read values back through the colors, shapes, typography and dimensions getters, which
 * work only below themedSurface.
 */
package app.theme

import android.app.Activity
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.theme.typography.MivemexShapes
import app.theme.typography.ColorScheme
import app.theme.typography.MivemexDimensions
import app.theme.typography.Typography as TypographyScheme

/**
 * Each local is created with a lambda that only throws IllegalStateException. themedSurface passes
 * a value for all five through provides.
 */
object AppTheme {
    /**
     * A preview or test that reads AppTheme.colors or any other getter without first calling
     * themedSurface reaches this default and fails at that first read. A static local makes every
     * composable under the provider recompose when a new value is provided, because readers are
     * not tracked one by one.
     */
    val themeLocal01 = staticCompositionLocalOf<ColorScheme> { throw IllegalStateException() }
    val themeLocal02 = staticCompositionLocalOf<MivemexShapes> { throw IllegalStateException() }
    val themeLocal03 = staticCompositionLocalOf<TypographyScheme> { throw IllegalStateException() }
    val themeLocal04 = staticCompositionLocalOf<MivemexDimensions> { throw IllegalStateException() }
    /**
     * No getter is declared for this local, so callers read it as themeLocal05.current.
     */
    val themeLocal05 = staticCompositionLocalOf<RoundedCornerShape> { throw IllegalStateException() }

    /** The values themedSurface provides, read as AppTheme.colors and so on. */
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = themeLocal01.current
    val shapes: MivemexShapes
        @Composable @ReadOnlyComposable get() = themeLocal02.current
    val typography: TypographyScheme
        @Composable @ReadOnlyComposable get() = themeLocal03.current
    val dimensions: MivemexDimensions
        @Composable @ReadOnlyComposable get() = themeLocal04.current

    /**
     * ThemeContent installs this as LocalRippleConfiguration. RippleAlpha takes the dragged,
     * focused, hovered and pressed alphas in that order, and all four are 0, so ripples are drawn
     * fully transparent. Color.Unspecified leaves the ripple color to the default. The opt-in is
     * needed because RippleConfiguration is marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val defaultLocalProviders = RippleConfiguration(Color.Unspecified, RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f))

    /**
     * Each parameter takes a single path. darkTheme becomes the light-appearance flag of both
     * system bars, surfaceColor becomes the status bar color, and surfaceContentColor becomes the
     * navigation bar color. None of the three reaches the color scheme. With the defaults, the
     * status bar gets Swatches.swatch28, the navigation bar gets white, and the bars get dark
     * icons.
     */
    @Composable
    fun themedSurface(
        darkTheme: Boolean = true,
        surfaceColor: Color = Swatches.swatch28,
        surfaceContentColor: Color = Color.White,
        content: @Composable () -> Unit
    ) {
        // The 81 arguments are positional, so the order of swatches fixes which ColorScheme
        // property each one fills. Inserting or moving a swatch shifts every later property,
        // including the swatch05 and swatch28 properties read below for the Material scheme.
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

        // Seven positional shapes, with the pill-shaped shape50 first. shape20 is sixth, and the
        // same object is also provided through themeLocal05.
        val shapes =
            MivemexShapes(
                Shapes.shape50,
                Shapes.shape8,
                Shapes.shape10,
                Shapes.shape12,
                Shapes.shape16,
                Shapes.shape20,
                Shapes.shape24
            )

        // Inside this file, Typography refers to the app.theme.Typography object, and the
        // typography scheme class is reached through the TypographyScheme alias. The first
        // TextTypography receives the normal-weight styles 01 to 11, and the second receives their
        // bold counterparts 12 to 22. The button and label groups receive two styles each.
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

        // Twenty-six positional arguments. Their order must match the MivemexDimensions
        // constructor in the same way the swatches must match ColorScheme.
        val dimensions =
            MivemexDimensions(
                Dimens.dimen01, Dimens.dimen02, Dimens.dimen03, Dimens.dimen04,
                Dimens.dimen05, Dimens.dimen06, Dimens.dimen07, Dimens.dimen08,
                Dimens.dimen09, Dimens.dimen10, Dimens.dimen11, Dimens.dimen12,
                Dimens.dimen13, Dimens.dimen14, Dimens.dimen15, Dimens.dimen16,
                Dimens.dimen17, Dimens.dimen18, Dimens.dimen19, Dimens.dimen20,
                Dimens.dimen21, Dimens.dimen22, Dimens.dimen23, Dimens.dimen24,
                Dimens.dimen25, Dimens.dimen26
            )

        // themeLocal05 receives shape20, the same object as the sixth MivemexShapes entry.
        CompositionLocalProvider(
            themeLocal01 provides colors,
            themeLocal02 provides shapes,
            themeLocal03 provides typography,
            themeLocal04 provides dimensions,
            themeLocal05 provides Shapes.shape20
        ) {
            // This call runs inside the provider but reads none of the locals. It uses only the
            // three parameters passed down from themedSurface.
            applySystemBars(darkTheme, surfaceColor, surfaceContentColor)

            // Material color scheme built from the provided theme colors
            val currentColors = themeLocal01.current
            // Uses the same Color.White that is the default for surfaceContentColor.
            val materialColors =
                lightColorScheme(
                    primary = currentColors.swatch05,
                    background = Color.White,
                    surface = currentColors.swatch28
                )

            // Material typography with the app font family applied to every style
            val materialTypography = MaterialTheme.typography
            // The family maps only Normal and Medium to a font file. Styles that ask for another
            // weight, such as Bold, are resolved by Compose's weight matching against these two
            // fonts.
            val fontFamily = Typography.fontFamily
            // MaterialTheme.typography is read here, outside the MaterialTheme opened below, so
            // the styles come from any enclosing MaterialTheme or from the Material defaults. The
            // 15 arguments are positional and follow the Material 3 constructor order, from
            // displayLarge to labelSmall. Each style keeps its size and weight and only has its
            // font family replaced.
            val themedTypography =
                androidx.compose.material3.Typography(
                    materialTypography.displayLarge.copy(fontFamily = fontFamily),
                    materialTypography.displayMedium.copy(fontFamily = fontFamily),
                    materialTypography.displaySmall.copy(fontFamily = fontFamily),
                    materialTypography.headlineLarge.copy(fontFamily = fontFamily),
                    materialTypography.headlineMedium.copy(fontFamily = fontFamily),
                    materialTypography.headlineSmall.copy(fontFamily = fontFamily),
                    materialTypography.titleLarge.copy(fontFamily = fontFamily),
                    materialTypography.titleMedium.copy(fontFamily = fontFamily),
                    materialTypography.titleSmall.copy(fontFamily = fontFamily),
                    materialTypography.bodyLarge.copy(fontFamily = fontFamily),
                    materialTypography.bodyMedium.copy(fontFamily = fontFamily),
                    materialTypography.bodySmall.copy(fontFamily = fontFamily),
                    materialTypography.labelLarge.copy(fontFamily = fontFamily),
                    materialTypography.labelMedium.copy(fontFamily = fontFamily),
                    materialTypography.labelSmall.copy(fontFamily = fontFamily)
                )

            // ThemeContent runs content inside defaultLocalProviders.
            MaterialTheme(
                colorScheme = materialColors,
                typography = themedTypography,
                content = { ThemeContent(content)() }
            )
        }
    }

    /**
     * This function writes to the window only through SystemBarsEffect.
     */
    @Composable
    fun applySystemBars(
        darkTheme: Boolean,
        surfaceColor: Color,
        surfaceContentColor: Color
    ) {
        // LocalView is the Android View hosting this composition. Its context decides whether a
        // window is available.
        val view = LocalView.current

        // SystemBarsEffect casts view.context to Activity. It is therefore created only for an
        // Activity outside edit mode, and no effect runs otherwise.
        if (view.isInEditMode.not() && view.context is Activity) {
            // SideEffect runs its lambda after each successful composition of this call, so the
            // bar colors are reapplied whenever applySystemBars recomposes. SystemBarsEffect
            // implements () -> Unit, so an instance can be passed directly as that lambda.
            SideEffect(
                SystemBarsEffect(
                    view = view,
                    statusBarColor = surfaceColor,
                    navigationBarColor = surfaceContentColor,
                    darkIcons = darkTheme
                )
            )
        }
    }
}
