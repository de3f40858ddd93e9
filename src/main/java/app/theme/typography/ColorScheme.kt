/*
 * Holds the 81 swatch colours as constructor properties and exposes screen roles as getters that
 * each return one of them. The getters are computed on every read and store nothing, so a role
 * always follows its swatch: a copy() that replaces swatch05 also changes primary,
 * buttonBackground and every other role mapped to that green step. The roles are declared in the
 * class body, so they take no part in the data class's equals, hashCode, toString or copy
 * parameters, and two schemes are equal exactly when all 81 swatches are. Many roles share a
 * swatch, so changing one swatch moves several roles at once.
 */
package app.theme.typography

import androidx.compose.ui.graphics.Color

/**
 * The app's 81 colours, in the order of app.theme.Swatches, which AppTheme passes by position:
 * nine-step scales of green (01-09), orange (10-18), grey (19-27), blue (28-36), yellow (37-45),
 * indigo (46-54), purple (55-63) and cyan (64-72), then error (73-75), success (76-78) and
 * warning (79-81). The named colours below are the roles the screens read.
 */
data class ColorScheme(
    val swatch01: Color,
    val swatch02: Color,
    val swatch03: Color,
    val swatch04: Color,
    val swatch05: Color,
    val swatch06: Color,
    val swatch07: Color,
    val swatch08: Color,
    val swatch09: Color,
    val swatch10: Color,
    val swatch11: Color,
    val swatch12: Color,
    val swatch13: Color,
    val swatch14: Color,
    val swatch15: Color,
    val swatch16: Color,
    val swatch17: Color,
    val swatch18: Color,
    val swatch19: Color,
    val swatch20: Color,
    val swatch21: Color,
    val swatch22: Color,
    val swatch23: Color,
    val swatch24: Color,
    val swatch25: Color,
    val swatch26: Color,
    val swatch27: Color,
    val swatch28: Color,
    val swatch29: Color,
    val swatch30: Color,
    val swatch31: Color,
    val swatch32: Color,
    val swatch33: Color,
    val swatch34: Color,
    val swatch35: Color,
    val swatch36: Color,
    val swatch37: Color,
    val swatch38: Color,
    val swatch39: Color,
    val swatch40: Color,
    val swatch41: Color,
    val swatch42: Color,
    val swatch43: Color,
    val swatch44: Color,
    val swatch45: Color,
    val swatch46: Color,
    val swatch47: Color,
    val swatch48: Color,
    val swatch49: Color,
    val swatch50: Color,
    val swatch51: Color,
    val swatch52: Color,
    val swatch53: Color,
    val swatch54: Color,
    val swatch55: Color,
    val swatch56: Color,
    val swatch57: Color,
    val swatch58: Color,
    val swatch59: Color,
    val swatch60: Color,
    val swatch61: Color,
    val swatch62: Color,
    val swatch63: Color,
    val swatch64: Color,
    val swatch65: Color,
    val swatch66: Color,
    val swatch67: Color,
    val swatch68: Color,
    val swatch69: Color,
    val swatch70: Color,
    val swatch71: Color,
    val swatch72: Color,
    val swatch73: Color,
    val swatch74: Color,
    val swatch75: Color,
    val swatch76: Color,
    val swatch77: Color,
    val swatch78: Color,
    val swatch79: Color,
    val swatch80: Color,
    val swatch81: Color,
) {
    // swatch05 is step 5 of the green scale (swatch01 to swatch09). primaryDark reads step 7, and
    // onPrimary reads step 1.
    val primary: Color get() = swatch05
    val primaryDark: Color get() = swatch07
    val onPrimary: Color get() = swatch01
    // swatch15 is step 6 of the orange scale (15 - 9 = 6). accent, highlight, textHighlight and
    // contentAccent read the same swatch, so they always match secondary.
    val secondary: Color get() = swatch15
    val secondaryDark: Color get() = swatch17
    val accent: Color get() = swatch15
    // swatch28 is the first blue step. surface, surfaceColor, background, backgroundColor,
    // topBarBackground and statusBar all read it.
    val surface: Color get() = swatch28
    val surfaceColor: Color get() = swatch28
    // swatch19 is the first grey step (19 - 18 = 1). The variant, card, input, menu and container
    // backgrounds share it, while swatch20 serves the disabled roles and swatch21 the pressed
    // ones.
    val surfaceVariant: Color get() = swatch19
    val surfaceDisabled: Color get() = swatch20
    val cardBackground: Color get() = swatch19
    val inputBackground: Color get() = swatch19
    val imageBackground: Color get() = swatch20
    val menuBackground: Color get() = swatch19
    val containerDefault: Color get() = swatch19
    val containerColor: Color get() = swatch19
    val pressedContainerColor: Color get() = swatch21
    val disabledContainerColor: Color get() = swatch20
    val disabledBackground: Color get() = swatch20
    val chipBackground: Color get() = swatch02
    // swatch27 is the last grey step, the default for text and icons. toastBackground reuses it
    // while toastText takes swatch19, which swaps the usual surface and text pairing.
    val onSurface: Color get() = swatch27
    val onSurfaceStrong: Color get() = swatch27
    val text: Color get() = swatch27
    val textPrimary: Color get() = swatch27
    val iconDefault: Color get() = swatch27
    // Secondary text reads grey step 7 (swatch25), and the secondary icon and tint roles read step
    // 6 (swatch24).
    val onSurfaceVariant: Color get() = swatch25
    val textSecondary: Color get() = swatch25
    val secondaryText: Color get() = swatch25
    val contentSecondary: Color get() = swatch25
    val iconSecondary: Color get() = swatch24
    val neutral: Color get() = swatch24
    val iconTint: Color get() = swatch24
    val tintIcon: Color get() = swatch24
    // The enabled tint follows primary. The disabled tint, disabled content and outline share grey
    // step 4 (swatch22).
    val tintEnabled: Color get() = swatch05
    val tintDisabled: Color get() = swatch22
    val chipText: Color get() = swatch07
    val disabledContent: Color get() = swatch22
    val disabledContentColor: Color get() = swatch22
    val outline: Color get() = swatch22
    val outlineVariant: Color get() = swatch21
    val border: Color get() = swatch21
    val divider: Color get() = swatch20
    // swatch34 is blue step 7 (34 - 27 = 7). textLink reads the same swatch.
    val link: Color get() = swatch34
    // The 500 steps of the coral (orange), blue and green scales.
    val coral500: Color get() = swatch14
    val blue500: Color get() = swatch32
    val green500: Color get() = swatch05
    val textLink: Color get() = swatch34
    val tagDefault: Color get() = swatch20
    val tagHighlight: Color get() = swatch03
    // error, errorColor, alert and badge read swatch73, the first of the three error colours.
    // validColor and success read swatch76, the first success colour.
    val error: Color get() = swatch73
    val errorColor: Color get() = swatch73
    val validColor: Color get() = swatch76
    val success: Color get() = swatch76
    val containerPressed: Color get() = swatch21
    val containerDisabled: Color get() = swatch20
    val borderPressed: Color get() = swatch05
    val contentPrimary: Color get() = swatch27
    val toastBackground: Color get() = swatch27
    val toastText: Color get() = swatch19
    // The toast action uses green step 4 (swatch04), one step past tagHighlight's swatch03.
    val toastAction: Color get() = swatch04
    val background: Color get() = swatch28
    val backgroundColor: Color get() = swatch28
    val topBarBackground: Color get() = swatch28
    val statusBar: Color get() = swatch28
    val textColor: Color get() = swatch27
    val textDefault: Color get() = swatch27
    val textBody: Color get() = swatch27
    val bodyText: Color get() = swatch27
    val valueText: Color get() = swatch27
    val labelText: Color get() = swatch27
    val titleText: Color get() = swatch27
    val textTitle: Color get() = swatch27
    val textHeadline: Color get() = swatch27
    val toolbarContent: Color get() = swatch27
    val topBarContent: Color get() = swatch27
    val icon: Color get() = swatch27
    val textTertiary: Color get() = swatch24
    val tint: Color get() = swatch24
    val surfaceMenu: Color get() = swatch19
    val iconContainer: Color get() = swatch19
    val avatarBackground: Color get() = swatch20
    val disabled: Color get() = swatch22
    val onDisabled: Color get() = swatch22
    // The selected states read green step 2, the same swatch as chipBackground. The loading
    // highlight uses step 3, like tagHighlight.
    val selectedContainer: Color get() = swatch02
    val surfaceSelected: Color get() = swatch02
    val loadingProgressBarHighlight: Color get() = swatch03
    val progressIndicator: Color get() = swatch05
    val buttonBackground: Color get() = swatch05
    val buttonBorder: Color get() = swatch05
    val buttonText: Color get() = swatch01
    val primaryButtonText: Color get() = swatch01
    val buttonContent: Color get() = swatch01
    val buttonIcon: Color get() = swatch01
    val onAccent: Color get() = swatch01
    val highlight: Color get() = swatch15
    val textHighlight: Color get() = swatch15
    val contentAccent: Color get() = swatch15
    // swatch13 is orange step 4, two steps before the swatch15 used by accent.
    val accentSecondary: Color get() = swatch13
    val alert: Color get() = swatch73
    val badge: Color get() = swatch73
}
