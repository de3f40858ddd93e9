/*
 * Checks three RecyclerView item decorations by laying out a real list of three text items and
 * asking each decoration for its item offsets. list builds the RecyclerView with a
 * LinearLayoutManager in the given orientation and attaches the decoration. It then measures and
 * lays the list out at 1000 by 1000 so its children exist. offsets calls getItemOffsets on each
 * attached child in turn and collects one Rect per child.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpacingDecorationTest {

    /**
     * The exact measure specs followed by layout make the RecyclerView attach its three children.
     * Without them childCount would be zero, and offsets would return an empty list.
     */
    private fun list(orientation: Int, decoration: RecyclerView.ItemDecoration): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "item" }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        recyclerView.addItemDecoration(decoration)
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1000, 1000)
        return recyclerView
    }

    /**
     * Each child gets its own new Rect, so the offsets from one call cannot carry into the next.
     */
    private fun offsets(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration): List<Rect> =
        (0 until recyclerView.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, recyclerView.getChildAt(i), recyclerView, RecyclerView.State()) }
        }

    @Test
    fun bottomSpacingGoesBetweenItemsButNotAfterTheLast() {
        val decoration = BottomSpacingDecoration(12)
        val rects = offsets(list(RecyclerView.VERTICAL, decoration), decoration)
        // Bottom offsets of 12, 12 and 0: the first two items get the gap below them, and the last
        // of the three items gets none.
        assertEquals(listOf(12, 12, 0), rects.map { it.bottom })
    }

    @Test
    fun endSpacingGoesBetweenItemsButNotAfterTheLast() {
        val decoration = EndSpacingDecoration(8)
        val rects = offsets(list(RecyclerView.HORIZONTAL, decoration), decoration)
        // The same rule in a horizontal list, applied to the right edge: 8, 8, then 0 for the last
        // item.
        assertEquals(listOf(8, 8, 0), rects.map { it.right })
    }

    @Test
    fun horizontalSpacingSplitsTheGapOverBothSides() {
        val decoration = HorizontalSpacingDecoration(9)
        val rects = offsets(list(RecyclerView.HORIZONTAL, decoration), decoration)
        // The expected 4 on each side matches 9 divided by 2 in integer arithmetic. Every item,
        // the first and last included, gets both offsets.
        assertEquals(listOf(4, 4, 4), rects.map { it.left })
        assertEquals(listOf(4, 4, 4), rects.map { it.right })
    }
}
