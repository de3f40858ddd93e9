/*
 * Turns a fractional scroll position into onPositionOffset calls for the visible page pair and
 * notifyPage calls for pages passed since the last call; lastPosition and lastNextPosition keep
 * the previous pair, -1 meaning none yet.
 */
package app.ui3

abstract class PageScrollTracker {
	var lastPosition: Int = -1
	var lastNextPosition: Int = -1

	abstract val pageCount: Int
	abstract fun onPositionOffset(positionOffset: Float, position: Int, nextPosition: Int)
	abstract fun notifyPage(position: Int)

	fun onPageScrolled(pageAtFirstVisibleItem: Int, positionOffsetAtFirstVisibleItem: Float) {
		var floatPositionAtFirstVisibleItem = pageAtFirstVisibleItem + positionOffsetAtFirstVisibleItem
		val maxScrollPosition = (pageCount - 1).toFloat()

		// With 5 pages, position 4.0 becomes 3.9999, giving pair 3/4 rather than 4/5, which the
		// next check would reject.
		if (floatPositionAtFirstVisibleItem == maxScrollPosition)
			floatPositionAtFirstVisibleItem -= 0.0001f

		val currentPosition = floatPositionAtFirstVisibleItem.toInt()
		val nextPosition = currentPosition + 1

		if (nextPosition > maxScrollPosition || currentPosition < 0) {
			return
		}

		onPositionOffset(
			positionOffset = floatPositionAtFirstVisibleItem % 1,
			position = currentPosition,
			nextPosition = nextPosition,
		)

		if (lastPosition != -1) {
			if (currentPosition > lastPosition) { // moving forward
				for (index in lastPosition until currentPosition) {
					notifyPage(index)
				}
			}

			// we are going backwards, call the callback for the current page being
			// removed at the right side of the screen
			if (nextPosition < lastNextPosition) {
				notifyPage(lastNextPosition)

				// From pair 3/4 back to 1/2, 4 is notified above, then 3 here.
				for (index in currentPosition + 2 until lastNextPosition) {
					notifyPage(index)
				}
			}
		}

		lastPosition = currentPosition
		lastNextPosition = nextPosition
	}
}
