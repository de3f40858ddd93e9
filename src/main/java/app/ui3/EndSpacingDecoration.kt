/*
 * Gives each item but the last a right offset of spacing, so a row gets gaps only between items;
 * without a layout manager nothing is set.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val itemPosition = parent.getChildAdapterPosition(view)
		parent.layoutManager?.itemCount?.let { itemCount ->
			if (itemPosition < itemCount - 1) {
				outRect.right = spacing
			}
		}
	}
}
