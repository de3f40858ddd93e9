/*
 * Single-method callback that receives the position of a selected page.
 */
package app.ui3

interface PageSelectionListener {
	fun onPageSelected(position: Int)
}
