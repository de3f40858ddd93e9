package navigation.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * A disposal result that does nothing.
 */
public class EmptyRememberObserver : DisposableEffectResult {
    /**
     * There is nothing to release, so disposing does nothing and can be repeated.
     */
    override fun dispose() {}
}
