package app.form

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list by the index plus the offset
suspend fun scrollByOffset(scrollState: LazyListState, index: Int, offset: Float) {

	// Int plus Float gives Float, so index 3 and offset 12.5 scroll by 15.5 pixels.
	var scrollByThis = index + offset
	scrollState.scrollBy(scrollByThis)

}
