package datepicker.ui

import N.t2_2
import theme.AppTypography
import theme.locals.ThemeLocals

// 在Box中显示标签文字
class LabelText(
    @JvmField val labelStringId: Int,
    @JvmField val textColor: Long,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        // Only bits 0xb decide skipping: a value of 2 together with composer.skipping reuses the
        // previous output.
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = d0.b_2.a_2.e
            val modifier = androidx.compose.ui.Modifier.Companion
            val measurePolicy = A.k_2.e(alignment, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = B0.g_2.a_2.b_5
            // Emitting a node requires composer.getApplier() to be an R.f_2; otherwise N2.T_2.m() is called
            // first.
            if (composer.getApplier() !is R.f_2) {
                N2.T_2.m()
            }
            composer.startReusableNode()
            // A new node comes from nodeFactory only when composer.inserting is true; otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Ai.v_2.D(composer, measurePolicy, B0.g_2.a_2.f)
            Ai.v_2.D(composer, localMap, B0.g_2.a_2.e_4)
            val setCompositeKeyHash = B0.g_2.a_2.g
            // The key hash is written only on insertion or when composer.rememberedValue() differs from it, so
            // unchanged nodes are not rewritten.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                R.c_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Ai.v_2.D(composer, materializedModifier, B0.g_2.a_2.d_4)
            val label = LabelStrings.text(labelStringId)
            // The typography read gets its own group, opened by K and closed by C, so the group
            // structure stays balanced.
            composer.startReplaceGroup(1734652509)
            val typography = composer.consume(ThemeLocals.LocalTypography) as AppTypography
            composer.endReplaceGroup()
            val style = typography.book.body
            t2_2.b(
                label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65530,
            )
            composer.endNode()
        }
        return kotlin.Unit.INSTANCE
    }
}
