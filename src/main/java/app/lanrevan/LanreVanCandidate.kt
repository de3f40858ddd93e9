/*
 * Pairs a semantics node with its tree depth, viewport bounds and layout coordinates, so a search
 * can rank nodes and later map the chosen one into window space.
 */
package app.lanrevan

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

internal class LanreVanCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBounds: IntRect,
    val coordinates: LayoutCoordinates
) {
	override fun toString(): String {
		return "LanreVanCandidate(node=$node, depth=$depth, " +
			"viewportBoundsInWindow=$viewportBounds, coordinates=$coordinates)"
	}
}
