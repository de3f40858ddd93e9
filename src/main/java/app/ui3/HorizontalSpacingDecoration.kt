/*
 * Puts half of spacing on each side of every item; integer division drops odd remainders, so 9
 * gives 4 per side.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		outRect.left = spacing / 2
		outRect.right = outRect.left
	}
}
