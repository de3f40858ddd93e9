/*
 * Wraps a delegate M_2 and records each layer that b() obtains in a growable list, so that flush()
 * can hand every recorded layer back through a() and then empty the list for reuse.
 */
package app.painter

import N2.T_2
import Xh.l_2
import app.adapters.M_2
import n0.c_2
import r.C_2

internal class RecordingGraphicsContext : M_2 {
    @JvmField
    var delegate: M_2? = null

    // Layers obtained from the delegate; released again through a() in flush()
    @JvmField
    var contextStack: C_2<c_2>? = null

    override fun b(): c_2 {
        val delegate = delegate ?: T_2.x("GraphicsContext not provided")
        val layer = delegate.b()
        contextStack
            ?.a(layer)
            ?: C_2<c_2>(1).also { it.a(layer) }
                .also { contextStack = it }
        return layer
    }

    fun flush() {
        contextStack?.let {
            val content = it.a
            for (i in 0 until it.b) {
                a(content[i] as c_2)
            }
            l_2.D(0, it.b, null, it.a)
            // The count is reset to 0, so a second flush() hands back nothing twice.
            it.b = 0
        }
    }

    override fun a(layer: c_2) {
        // With no delegate set, a() does nothing.
        delegate?.a(layer)
    }
}
