/*
 * Layout and draw node that sizes its content from a painter and then draws it. o() measures the
 * child with constraints from scaleConstraints. The overrides b, p, r and s reuse that function
 * only when hasIntrinsicSize holds, and return the larger of its result and the child's own
 * answer. w() builds a size from the painter's finite axes, scales it with contentScale, asks
 * alignment for an offset, shifts by that offset around painter.g and shifts back. painter,
 * alignment and contentScale are lateinit, so each must be set before measuring or drawing.
 */
package app.painter

import Ai.v_2
import B0.B_2
import B0.r_2
import Ii.o_2
import K.l_2
import W0.a_2
import Xh.x_2
import d0.b_2
import j0.f_2
import app.adapters.A_2
import p0.c_2
import z0.F_2
import z0.H_2
import z0.I_2
import z0.b0_2
import z0.h
import z0.m_2
import z0.n_2

internal class PainterModifier : androidx.compose.ui.Modifier.Node(),
    B_2,
    r_2 {
    /**
     * Read by scaleConstraints, hasIntrinsicSize and w(); an unassigned lateinit throws on first
     * read.
     */
    lateinit var painter: c_2

    @JvmField
    var sizeToIntrinsics: Boolean = false

    lateinit var alignment: b_2

    lateinit var contentScale: h

    @JvmField
    var alpha: Float = 0f

    @JvmField
    var colorFilter: A_2? = null

    /**
     * Adjusts the incoming [constraints] to the painter's size. The painter's finite width and
     * height are used where present, the minimum constraints otherwise. When [hasIntrinsicSize]
     * is true that size is scaled with [contentScale]. The result is constrained to the
     * incoming bounds and used as the minimum width and height.
     */
    fun scaleConstraints(constraints: Long): Long {
        val hasFixedDimens = a_2.d(constraints) && a_2.c(constraints)
        val hasBoundedDimens = a_2.f(constraints) && a_2.e(constraints)

        // Fixed and bounded dimensions are not capable of being scaled, attempt to
        // fit the constraints provided otherwise
        if ((!hasIntrinsicSize && hasFixedDimens) || hasBoundedDimens) {
            val maxWidth = a_2.h(constraints)
            val maxHeight = a_2.g(constraints)
            return a_2.a(constraints, maxWidth, 0, maxHeight, 0, 10)
        }
        val intrinsicSize = painter.i()

        // Each axis falls back on its own: when hasFiniteWidth holds but hasFiniteHeight does not,
        // initialWidth comes from the painter and initialHeight from the constraints.
        val initialWidth = if (hasFiniteWidth(intrinsicSize)) {
            Math.round(f_2.d(intrinsicSize))
        } else {
            a_2.j(constraints)
        }
        val initialHeight = if (hasFiniteHeight(intrinsicSize)) {
            Math.round(f_2.b(intrinsicSize))
        } else {
            a_2.i(constraints)
        }
        var independentSize = l_2.d(
            o_2.o(initialWidth, constraints).toFloat(),
            o_2.m(initialHeight, constraints).toFloat()
        )
        if (hasIntrinsicSize) {
            // Use the painter's finite dimensions, fall back to the constrained size otherwise
            val widthOverride = if (!hasFiniteWidth(painter.i())) {
                f_2.d(independentSize)
            } else {
                f_2.d(painter.i())
            }
            val heightOverride = if (!hasFiniteHeight(painter.i())) {
                f_2.b(independentSize)
            } else {
                f_2.b(painter.i())
            }
            val scaleFactor = l_2.d(widthOverride, heightOverride)
            // A zero on either axis gives 0L and skips contentScale entirely.
            independentSize = if (f_2.d(independentSize) == 0f ||
                f_2.b(independentSize) == 0f
            ) {
                0L
            } else {
                v_2.G(
                    scaleFactor,
                    contentScale.a(scaleFactor, independentSize)
                )
            }
        }

        // Constrain the width and height within the original bounds
        return a_2.a(
            constraints,
            o_2.o(Math.round(f_2.d(independentSize)), constraints),
            0,
            o_2.m(Math.round(f_2.b(independentSize)), constraints),
            0,
            10
        )
    }

    /**
     * Whether [sizeToIntrinsics] is set and the painter reports a size other than
     * the packed (NaN, NaN) value.
     */
    val hasIntrinsicSize: Boolean
        get() = sizeToIntrinsics && painter.i() != 9205357640488583168L

    override fun p0() {
        // No-op
    }

    // Measure with the scaled constraints and place the content at the origin
    override fun o(
        measureScope: I_2,
        measurable: F_2,
        constraints: Long
    ): H_2 {
        val placeable = measurable.M(scaleConstraints(constraints))
        return measureScope.c1(placeable.m, placeable.n, x_2.m) { b0_2.a_2.f(it, placeable, 0, 0) }
    }

    override fun b(scope: n_2, measurable: m_2, size: Int): Int {
        return if (hasIntrinsicSize) {
            // b and p put size in the first argument of o_2.b and read a_2.i, while r and s put it
            // in the second and read a_2.j.
            val constraints = scaleConstraints(o_2.b(size, 0, 13))
            val intrinsicWidth = measurable.p(size)
            // Taking the maximum means the scaled painter size can only raise the child's answer,
            // never lower it.
            Math.max(a_2.i(constraints), intrinsicWidth)
        } else {
            measurable.p(size)
        }
    }

    override fun p(scope: n_2, measurable: m_2, size: Int): Int {
        return if (hasIntrinsicSize) {
            val constraints = scaleConstraints(o_2.b(size, 0, 13))
            val intrinsicHeight = measurable.a0(size)
            Math.max(a_2.i(constraints), intrinsicHeight)
        } else {
            measurable.a0(size)
        }
    }

    override fun r(scope: n_2, measurable: m_2, size: Int): Int {
        return if (hasIntrinsicSize) {
            val constraints = scaleConstraints(o_2.b(0, size, 7))
            val intrinsicHeight = measurable.L(size)
            Math.max(a_2.j(constraints), intrinsicHeight)
        } else {
            measurable.L(size)
        }
    }

    override fun s(scope: n_2, measurable: m_2, size: Int): Int {
        return if (hasIntrinsicSize) {
            val constraints = scaleConstraints(o_2.b(0, size, 7))
            val intrinsicWidth = measurable.H(size)
            Math.max(a_2.j(constraints), intrinsicWidth)
        } else {
            measurable.H(size)
        }
    }

    override fun r1(): kotlin.Boolean {
        return false
    }

    override fun toString() =
        "PainterModifier(painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, alpha=$alpha, " +
            "colorFilter=$colorFilter)"

    /**
     * Uses the same per-axis rule as scaleConstraints, except that non-finite painter axes fall
     * back to d() instead of the constraints.
     */
    override fun w(drawScope: m0.c_2): Unit = with(drawScope) {
        val intrinsicSize = painter.i()
        val srcSize = l_2.d(
            if (hasFiniteWidth(intrinsicSize)) f_2.d(intrinsicSize) else f_2.d(d()),
            if (hasFiniteHeight(intrinsicSize)) f_2.b(intrinsicSize) else f_2.b(d())
        )
        val scaledSize = if (f_2.d(d()) == 0f || f_2.b(d()) == 0f) {
            0L
        } else {
            v_2.G(srcSize, contentScale.a(srcSize, d()))
        }
        // Both sizes are rounded to integers before alignment.a, and layoutDirection is passed so
        // the offset can depend on it.
        val alignedPosition = alignment.a(
            l_2.b(Math.round(f_2.d(scaledSize)).toInt(), Math.round(f_2.b(scaledSize)).toInt()),
            l_2.b(
                Math.round(f_2.d(d())).toInt(),
                Math.round(f_2.b(d())).toInt()
            ),
            layoutDirection
        )

        // The offset is packed, with dx in the high 32 bits and dy in the low 32 read as a signed
        // Int; for example (5L shl 32) or 0xFFFFFFFFL gives dx = 5f and dy = -1f.
        val dx = (alignedPosition shr 32).toInt().toFloat()
        val dy = (alignedPosition and 0xffffffffL).toInt().toFloat()

        // The shift by (dx, dy) is undone with (-dx, -dy) in finally, so it is reverted even when
        // painter.g throws.
        N0().a.g(dx, dy)
        try {
            painter.g(this, scaledSize, alpha, colorFilter)
        } finally {
            N0().a.g(-dx, -dy)
        }

        // Reached only if painter.g returns normally; an exception skips it.
        m1()
    }

    companion object {
        @JvmStatic
        fun hasFiniteHeight(intrinsicSize: Long): kotlin.Boolean {
            // False when f_2.a matches the size against the constant hasIntrinsicSize uses, or
            // when f_2.b of it is infinite or NaN; f_2.d plays no part.
            return !(f_2.a(intrinsicSize, 9205357640488583168L)) &&
                !(f_2.b(intrinsicSize).isInfinite()) &&
                !(f_2.b(intrinsicSize).isNaN())
        }

        @JvmStatic
        fun hasFiniteWidth(intrinsicSize: Long): kotlin.Boolean {
            // Mirror of hasFiniteHeight using f_2.d only, so scaleConstraints and w() can fall
            // back per axis.
            return !(f_2.a(intrinsicSize, 9205357640488583168L)) &&
                !(f_2.d(intrinsicSize).isInfinite()) &&
                !(f_2.d(intrinsicSize).isNaN())
        }
    }
}
