/*
 * Finds the scroll capture target for a Compose semantics tree and hands it to Android scroll
 * capture. searchTargets collects candidates through collectSemanticNodes and keeps one. It wraps
 * that candidate in a ClickConfig, passing this handler in as its callback, and builds a
 * ScrollCaptureTarget for the consumer. The start and stop callbacks flip enabledState, an
 * observable Compose state that marks an active session.
 */
package app.lanrevan

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.roundToIntRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Handles scroll capture for one semantics owner. This class is responsible for searching a
 * Compose hierarchy for a scroll capture target.
 */
internal class LanreVanHandler : ClickConfig.Callback {
	/**
	 * `true` if we are in an active scroll capture session.
	 */
	val enabledState = mutableStateOf(false)

	override fun start() {
		enabledState.value = true
	}

	override fun stop() {
		enabledState.value = false
	}
	
	fun searchTargets(
		view: View,
		owner: SemanticsOwner,
		context: CoroutineContext,
		consumer: Consumer<ScrollCaptureTarget>
	) {
		val candidates = mutableVectorOf<LanreVanCandidate>()
		collectSemanticNodes(owner.rootSemanticsNode, 0) {
			candidates.add(it)
		}
		// The sort is ascending by depth, then by viewport height, so lastOrNull picks the deepest
		// node and, at equal depth, the tallest. Depths 1 and 3 give 3; two at depth 3 with
		// heights 200 and 500 give 500.
		candidates.sortWith(compareBy<LanreVanCandidate>(LanreVanCandidate::depth,
			{ it.viewportBounds.height })
		)

		// Null indicates there is no target.
		val supportingCandidate = candidates.lastOrNull()
			?: return

		// A fresh scope over the caller's context, owned by the ClickConfig built next.
		val targetContext = CoroutineScope(context)
		val targetId = supportingCandidate.run {
			ClickConfig(node, viewportBounds, targetContext, this@LanreVanHandler)
		}

		val localBounds = supportingCandidate.viewportBounds
		val coordinates = supportingCandidate.coordinates

		// The node's bounding box in root coordinates, clipped by its ancestors and rounded to
		// whole pixels.
		val windowBounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, clipBounds = true).roundToIntRect()
		val androidBounds = windowBounds.toAndroidRect()
		val pos = IntOffset(localBounds.left, localBounds.top)
		val pos2 = Point(pos.x, pos.y)
		val target = FetchTicketChallengesUseCase.createTarget(view, androidBounds, pos2, targetId)
		// Set after creation, so the target's scroll bounds are the candidate's viewport bounds
		// rather than the window bounds.
		target.scrollBounds = localBounds.toAndroidRect()
		consumer.accept(target)
	}
}
