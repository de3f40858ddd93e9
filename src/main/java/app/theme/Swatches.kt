package app.theme

import app.state.l_2

/**
 * Each value is above Int.MAX_VALUE, so the literals must stay Long. Kotlin initializes the object
 * on first access, and that runs all 81 l_2.d calls at once.
 */
object Swatches {
    /**
     * AppTheme passes swatch01 to swatch81 to ColorScheme by position, in this order. Inserting or
     * renumbering an entry shifts every later color.
     */
    val swatch01: Long = l_2.d(4294180090L)
    val swatch02: Long = l_2.d(4292212463L)
    val swatch03: Long = l_2.d(4289257942L)
    val swatch04: Long = l_2.d(4284535483L)
    /**
     * Also read by name as currentColors.swatch05, as the first argument of the Material color
     * scheme in AppTheme.
     */
    val swatch05: Long = l_2.d(4279939988L)
    val swatch06: Long = l_2.d(4280129149L)
    val swatch07: Long = l_2.d(4279597670L)
    val swatch08: Long = l_2.d(4279196748L)
    val swatch09: Long = l_2.d(4278928954L)
    val swatch10: Long = l_2.d(4294834678L)
    val swatch11: Long = l_2.d(4294634981L)
    val swatch12: Long = l_2.d(4294433482L)
    val swatch13: Long = l_2.d(4294164645L)
    val swatch14: Long = l_2.d(4293566327L)
    val swatch15: Long = l_2.d(4293036378L)
    val swatch16: Long = l_2.d(4291719744L)
    val swatch17: Long = l_2.d(4289289266L)
    val swatch18: Long = l_2.d(4287713067L)
    val swatch19: Long = l_2.d(4294572795L)
    val swatch20: Long = l_2.d(4293586160L)
    val swatch21: Long = l_2.d(4292205026L)
    val swatch22: Long = l_2.d(4290232012L)
    val swatch23: Long = l_2.d(4288127157L)
    val swatch24: Long = l_2.d(4286022300L)
    val swatch25: Long = l_2.d(4284377474L)
    val swatch26: Long = l_2.d(4282863458L)
    val swatch27: Long = l_2.d(4281612870L)
    /**
     * themedSurface uses swatch28 as the default surfaceColor. It also passes swatch28 as the
     * third argument of the Material color scheme.
     */
    val swatch28: Long = l_2.d(4294310399L)
    val swatch29: Long = l_2.d(4293653759L)
    val swatch30: Long = l_2.d(4292274687L)
    val swatch31: Long = l_2.d(4289976063L)
    val swatch32: Long = l_2.d(4286823679L)
    val swatch33: Long = l_2.d(4285309925L)
    val swatch34: Long = l_2.d(4282614219L)
    val swatch35: Long = l_2.d(4281229726L)
    val swatch36: Long = l_2.d(4280501872L)
    val swatch37: Long = l_2.d(4294900982L)
    val swatch38: Long = l_2.d(4294834152L)
    val swatch39: Long = l_2.d(4294701264L)
    val swatch40: Long = l_2.d(4294500251L)
    val swatch41: Long = l_2.d(4294167128L)
    val swatch42: Long = l_2.d(4293309741L)
    val swatch43: Long = l_2.d(4292059933L)
    val swatch44: Long = l_2.d(4289890064L)
    val swatch45: Long = l_2.d(4287983886L)
    val swatch46: Long = l_2.d(4294704382L)
    val swatch47: Long = l_2.d(4293980665L)
    val swatch48: Long = l_2.d(4293059828L)
    val swatch49: Long = l_2.d(4291349738L)
    val swatch50: Long = l_2.d(4289179101L)
    val swatch51: Long = l_2.d(4287206097L)
    val swatch52: Long = l_2.d(4285429695L)
    val swatch53: Long = l_2.d(4283718546L)
    val swatch54: Long = l_2.d(4282862971L)
    val swatch55: Long = l_2.d(4294835453L)
    val swatch56: Long = l_2.d(4294571514L)
    val swatch57: Long = l_2.d(4294109427L)
    val swatch58: Long = l_2.d(4293383144L)
    val swatch59: Long = l_2.d(4292262107L)
    val swatch60: Long = l_2.d(4290680772L)
    val swatch61: Long = l_2.d(4289296305L)
    val swatch62: Long = l_2.d(4286862731L)
    val swatch63: Long = l_2.d(4285483125L)
    val swatch64: Long = l_2.d(4291620595L)
    val swatch65: Long = l_2.d(4288274150L)
    val swatch66: Long = l_2.d(4284927450L)
    val swatch67: Long = l_2.d(4281581005L)
    val swatch68: Long = l_2.d(4278234305L)
    val swatch69: Long = l_2.d(4278225562L)
    val swatch70: Long = l_2.d(4278216564L)
    val swatch71: Long = l_2.d(4278207821L)
    val swatch72: Long = l_2.d(4278198823L)
    val swatch73: Long = l_2.d(4288741408L)
    val swatch74: Long = l_2.d(4291582309L)
    val swatch75: Long = l_2.d(4294098890L)
    val swatch76: Long = l_2.d(4282292327L)
    val swatch77: Long = l_2.d(4285249678L)
    val swatch78: Long = l_2.d(4289517504L)
    val swatch79: Long = l_2.d(4292118018L)
    val swatch80: Long = l_2.d(4293828896L)
    val swatch81: Long = l_2.d(4294563743L)
}
