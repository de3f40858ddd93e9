/*
 * Callback that copies fields b through f of a ShadowGraphicsLayerElement onto an O_2 scope,
 * passing b through H0 first.
 */
package app.painter

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.adapters.O_2

internal class ShadowLayerBlock(
    @JvmField val element: ShadowGraphicsLayerElement
) : (O_2) -> Unit {
    override fun invoke(scope: O_2): Unit =
        scope.run {
            n(H0(element.b))
            R0(element.c)
            u(element.d)
            t(element.e)
            v(element.f)
        }
}
