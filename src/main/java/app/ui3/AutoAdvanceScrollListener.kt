/*
 * Posts advanceRunnable on the main looper four seconds after the scroll state turns 0 (idle, per
 * the inline comment) and cancels it on any other state.
 */
package app.ui3

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.F_2
import androidx.recyclerview.widget.RecyclerView
import app.back.o_2

class AutoAdvanceScrollListener(
	val recyclerView: RecyclerView,
	val pagerHelper: F_2
) : RecyclerView.q_2() {

	val handler = Handler(Looper.getMainLooper())
	val advanceRunnable = o_2(this, 7)

	var scheduled = false

	override fun a(newState: Int, recyclerView: RecyclerView) {
		when (newState) {
			// idle: restart the auto-advance countdown
			0 -> {
				cancelAdvance()
				scheduleAdvance()
			}
			else -> cancelAdvance()
		}
	}

	fun scheduleAdvance() {
		// The flag keeps at most one post queued; cancelAdvance clears it.
		if(!scheduled) {
			scheduled = true
			handler.postDelayed(advanceRunnable, 4_000L)
		}
	}

	fun cancelAdvance() {
		scheduled = false
		handler.removeCallbacks(advanceRunnable)
	}

}
