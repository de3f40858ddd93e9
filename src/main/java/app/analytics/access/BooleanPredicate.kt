package app.analytics.access

import io.reactivex.rxjava3.functions.Predicate

/**
 * Predicate that checks if a Boolean value is true.
 */
object BooleanPredicate : Predicate<Any> {
	/**
	 * A null or non-Boolean input throws on this cast instead of yielding false.
	 */
	override fun test(t: Any): Boolean = t as Boolean
}
