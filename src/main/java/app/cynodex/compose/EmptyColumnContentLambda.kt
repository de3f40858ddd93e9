/*
 * Provides column content that draws nothing. The private constructor makes the companion's
 * instance the only one, and ComposableSingletons wraps that instance.
 */
package app.cynodex.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Empty content lambda registered in [ComposableSingletons].
 */
internal class EmptyColumnContentLambda private constructor(): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Both branches emit nothing; when the skip applies, the group just ends early.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    public companion object {
        internal val instance: EmptyColumnContentLambda = EmptyColumnContentLambda()
    }
}
