/*
 * Needs existing layout params; requestLayout makes the new width take effect.
 */
package app.ui3

import android.view.View

fun View.setViewWidth(width: Int) {
	layoutParams.width = width
	requestLayout()
}
