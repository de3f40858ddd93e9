/*
 * Composes a decoration box around an incoming inner text field. Unless composition can be
 * skipped, it passes decorationBox.c the held TextFieldValue's text, the inner field, the
 * interaction source held in theme, the content slot, zero padding on all sides and a
 * ContainerContent-based container, then returns Unit.
 */
package datepicker.ui

import A.o0_2
import N.f1_2
import N.l2_2

// 文本框的装饰框：单行、无视觉变换、零内边距
class ContentSlot(
    @JvmField val stateHolder: androidx.compose.ui.text.input.TextFieldValue,
    @JvmField val theme: androidx.compose.foundation.interaction.MutableInteractionSource,
    @JvmField val content: l2_2,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Receives the inner text field, the composer and a flags int, and always returns the unit
     * value kotlin.Unit.INSTANCE.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerTextField = o as kotlin.jvm.functions.Function2<*, *, *>
        val composer = o1 as androidx.compose.runtime.Composer
        var changed = (o2 as Number).toInt()
        // When the caller left bits 0xe at zero, they are filled from the composer: 4 if
        // innerTextField is a different instance than last time, otherwise 2.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // Drawing is skipped only when the masked flags equal 18 and composer.skipping allows it.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val decorationBox = f1_2.a
            val text = stateHolder.a_8.m
            val visualTransformation = Q0.X_2.a_2.a
            val padding = 0f
            val contentPadding = o0_2(padding, padding, padding, padding)
            val container = Z.b_2.c(324323897, ContainerContent(theme, content), composer)
            // The inner field's flag bits move up one slot. For changed 4, (4 shl 3) and 0x70
            // gives 32, which is then or'ed with 0x36d80.
            decorationBox.c(
                text,
                innerTextField,
                true,
                true,
                visualTransformation,
                theme,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                content,
                contentPadding,
                container,
                composer,
                (changed shl 3 and 0x70) or 0x36d80,
                14352384,
                16320,
            )
        }
        return kotlin.Unit.INSTANCE
    }
}
