package app.analytics.access

import app.functional2.h

/**
 * Predicate that checks if a Boolean value is true.
 */
object BooleanPredicate : h<Any?> {
	/**
	 * A null or non-Boolean input throws on this cast instead of yielding false.
	 */
	override fun test(t: Any?): Boolean = t as Boolean
}
