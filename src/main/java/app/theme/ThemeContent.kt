package app.theme

import N.s1_2
import R.B_2
import R.k_2

class ThemeContent(
    val content: (k_2, Int) -> Unit
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        // Skips only when the masked bits equal 2 and composer.s() is true.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.w()
        } else {
            B_2.a(s1_2.b_5.c(AppTheme.defaultLocalProviders), content, composer, 8)
        }
    }
}
