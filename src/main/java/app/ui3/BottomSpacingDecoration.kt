package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(val spacing: Int) : RecyclerView.l_2() {
	override fun c(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.w_2) {
		val itemPosition = RecyclerView.M(view)
		parent.layoutManager?.O()?.let { itemCount ->
			if (itemPosition < itemCount - 1) {
				outRect.bottom = spacing
			}
		}
	}
}
