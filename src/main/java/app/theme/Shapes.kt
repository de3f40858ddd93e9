package app.theme

object Shapes {
    private val percent = F.e_2(50)

    /**
     * All four arguments share one value. AppShapes receives these seven shapes by position, in
     * this order.
     */
    val shape50 = F.f_2(percent, percent, percent, percent)
    val shape8 = F.g_2.a(8)
    val shape10 = F.g_2.a(10)
    val shape12 = F.g_2.a(12)
    val shape16 = F.g_2.a(16)
    val shape20 = F.g_2.a(20)
    val shape24 = F.g_2.a(24)
}
