package app.snackbar

import N.SnackbarData
import R.Composer

/**
 * Draws each snackbar the host shows. ToastVisuals go to renderToast, and any other visuals fall
 * back to N.SnackbarKt.b.
 */
internal class SnackbarContentLambda : Function3<SnackbarData, Composer, Int, Unit> {
    override fun invoke(
        data: SnackbarData,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed

        // If the caller left data's slot (bits 1-3) empty, it is filled with 4 when
        // composer.J(data) is true, otherwise with 2.
        if ((changed and 0xe) == 0) {
            dirty =
                dirty or
                (if (composer.J(data)) 4 else 2)
        }

        // 0x5b keeps bit 0 and two bits of each of the first two slots. 18 (2 + 16) means both
        // slots read 2 and bit 0 is clear.
        if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.w()
        } else {
            val visuals = data.visuals

            if (visuals is ToastVisuals) {
                composer.K(463000257)

                composer.K(984771137)
                // Each callback is rebuilt when data's slot holds 4 or the stored value is
                // Composer.Companion.a, so it acts on the current data, not an earlier one.
                val dismissInvalid = (dirty and 0xe) == 4

                var onDismiss = composer.g()
                if (dismissInvalid || onDismiss == Composer.Companion.a) {
                    onDismiss = { data.dismiss() }
                    composer.D(onDismiss)
                }
                composer.C()

                composer.K(984772807)
                val actionInvalid = (dirty and 0xe) == 4

                var onAction = composer.g()
                if (actionInvalid || onAction == Composer.Companion.a) {
                    onAction = { data.performAction() }
                    composer.D(onAction)
                }
                composer.C()

                // defaults 1 replaces the null modifier with Modifier.Companion, while both
                // callbacks are always passed.
                @Suppress("UNCHECKED_CAST")
                SnackbarComposables.renderToast(
                    null,
                    visuals,
                    onDismiss as () -> Unit,
                    onAction as () -> Unit,
                    composer,
                    0,
                    1,
                )
                composer.C()
            } else {
                composer.K(463242026)

                // Only data's slot bits are forwarded.
                N.SnackbarKt.b(
                    data,
                    null,
                    false,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    dirty and 0xe,
                    510,
                )
                composer.C()
            }
        }
    }

    companion object {
        val instance: SnackbarContentLambda = SnackbarContentLambda()
    }
}
