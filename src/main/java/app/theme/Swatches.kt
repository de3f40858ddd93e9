/*
 * Holds the 81 colors that themedSurface passes positionally, in declaration order, to
 * ColorScheme. Each value is a packed ARGB Long given to Compose's Color(Long) constructor. Apart
 * from that positional call, AppTheme uses Swatches.swatch28 directly as the default surfaceColor.
 * Renumbering or reordering these fields without changing the call in themedSurface gives colors
 * to different ColorScheme properties.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is above Int.MAX_VALUE, so the literals must stay Long. Kotlin initializes the object
 * on first access, and that runs all 81 Color calls at once.
 */
object Swatches {
    val swatch01: Color = Color(4294180090L)
    val swatch02: Color = Color(4292212463L)
    val swatch03: Color = Color(4289257942L)
    val swatch04: Color = Color(4284535483L)
    /**
     * Fifth argument to ColorScheme. The Material scheme's primary is taken from that scheme's
     * swatch05 property, not from this field directly.
     */
    val swatch05: Color = Color(4279939988L)
    val swatch06: Color = Color(4280129149L)
    val swatch07: Color = Color(4279597670L)
    val swatch08: Color = Color(4279196748L)
    val swatch09: Color = Color(4278928954L)
    val swatch10: Color = Color(4294834678L)
    val swatch11: Color = Color(4294634981L)
    val swatch12: Color = Color(4294433482L)
    val swatch13: Color = Color(4294164645L)
    val swatch14: Color = Color(4293566327L)
    val swatch15: Color = Color(4293036378L)
    val swatch16: Color = Color(4291719744L)
    val swatch17: Color = Color(4289289266L)
    val swatch18: Color = Color(4287713067L)
    val swatch19: Color = Color(4294572795L)
    val swatch20: Color = Color(4293586160L)
    val swatch21: Color = Color(4292205026L)
    val swatch22: Color = Color(4290232012L)
    val swatch23: Color = Color(4288127157L)
    val swatch24: Color = Color(4286022300L)
    val swatch25: Color = Color(4284377474L)
    val swatch26: Color = Color(4282863458L)
    val swatch27: Color = Color(4281612870L)
    /**
     * Besides filling the 28th ColorScheme slot, this is the default surfaceColor of
     * themedSurface. Unless a caller overrides it, it therefore becomes the status bar color.
     */
    val swatch28: Color = Color(4294310399L)
    val swatch29: Color = Color(4293653759L)
    val swatch30: Color = Color(4292274687L)
    val swatch31: Color = Color(4289976063L)
    val swatch32: Color = Color(4286823679L)
    val swatch33: Color = Color(4285309925L)
    val swatch34: Color = Color(4282614219L)
    val swatch35: Color = Color(4281229726L)
    val swatch36: Color = Color(4280501872L)
    val swatch37: Color = Color(4294900982L)
    val swatch38: Color = Color(4294834152L)
    val swatch39: Color = Color(4294701264L)
    val swatch40: Color = Color(4294500251L)
    val swatch41: Color = Color(4294167128L)
    val swatch42: Color = Color(4293309741L)
    val swatch43: Color = Color(4292059933L)
    val swatch44: Color = Color(4289890064L)
    val swatch45: Color = Color(4287983886L)
    val swatch46: Color = Color(4294704382L)
    val swatch47: Color = Color(4293980665L)
    val swatch48: Color = Color(4293059828L)
    val swatch49: Color = Color(4291349738L)
    val swatch50: Color = Color(4289179101L)
    val swatch51: Color = Color(4287206097L)
    val swatch52: Color = Color(4285429695L)
    val swatch53: Color = Color(4283718546L)
    val swatch54: Color = Color(4282862971L)
    val swatch55: Color = Color(4294835453L)
    val swatch56: Color = Color(4294571514L)
    val swatch57: Color = Color(4294109427L)
    val swatch58: Color = Color(4293383144L)
    val swatch59: Color = Color(4292262107L)
    val swatch60: Color = Color(4290680772L)
    val swatch61: Color = Color(4289296305L)
    val swatch62: Color = Color(4286862731L)
    val swatch63: Color = Color(4285483125L)
    val swatch64: Color = Color(4291620595L)
    val swatch65: Color = Color(4288274150L)
    val swatch66: Color = Color(4284927450L)
    val swatch67: Color = Color(4281581005L)
    val swatch68: Color = Color(4278234305L)
    val swatch69: Color = Color(4278225562L)
    val swatch70: Color = Color(4278216564L)
    val swatch71: Color = Color(4278207821L)
    val swatch72: Color = Color(4278198823L)
    val swatch73: Color = Color(4288741408L)
    val swatch74: Color = Color(4291582309L)
    val swatch75: Color = Color(4294098890L)
    val swatch76: Color = Color(4282292327L)
    val swatch77: Color = Color(4285249678L)
    val swatch78: Color = Color(4289517504L)
    val swatch79: Color = Color(4292118018L)
    val swatch80: Color = Color(4293828896L)
    /**
     * Last of the 81 ColorScheme arguments. Adding a swatch also requires a new parameter on
     * ColorScheme and a new argument in themedSurface.
     */
    val swatch81: Color = Color(4294563743L)
}
