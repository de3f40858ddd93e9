package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndSpacingDecoration(val spacing: Int) : RecyclerView.l_2() {
	override fun c(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.w_2) {
		val itemPosition = RecyclerView.M(view)
		// Every item before the last gets right spacing; without a layout manager no offset is
		// set.
		parent.layoutManager?.O()?.let { itemCount ->
			if (itemPosition < itemCount - 1) {
				outRect.right = spacing
			}
		}
	}
}
