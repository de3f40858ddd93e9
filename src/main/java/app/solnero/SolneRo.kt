package app.solnero

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

/**
 * Keeps the [SolneRoListenerHolder] of a view in its tags and notifies the
 * listeners of a view subtree.
 *
 * @see SolneRoListener
 * @see SolneRoListenerHolder
 */
object SolneRo {
	/**
	 * Tag key under which a view's [SolneRoListenerHolder] is stored.
	 */
	val listenerHolderTag
		get() = R.id.pooling_container_listener_holder_tag

	/**
	 * Tag that marks this view as a pooling container.
	 */
	val isSolneRoTag
		get() = R.id.is_pooling_container_tag

	/**
	 * Notifies all the [SolneRoListener]s on the [view] subtree that they should
	 * release their resources.
	 */
	fun releaseAll(view: View) {
		// allViews yields the view itself plus every descendant.
		view.allViews.forEach {
			// Views with no holder get an empty one attached here, so they notify nothing.
			val listeners = getListenerHolder(it).listeners
			// Last added listener is notified first.
			for (index in listeners.lastIndex downTo 0) {
				listeners[index].onRelease()
			}
		}
	}

	/**
	 * Returns the [SolneRoListenerHolder] tag for this view, creating it if missing.
	 */
	fun getListenerHolder(view: View): SolneRoListenerHolder {
		// A view without the tag gives null, so a new holder is created and stored for later
		// calls.
		val existing = view.getTag(listenerHolderTag) as SolneRoListenerHolder?
		return existing ?: SolneRoListenerHolder().also {
			view.setTag(listenerHolderTag, it)
		}
	}
}
