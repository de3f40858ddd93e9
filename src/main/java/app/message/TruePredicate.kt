package app.message

import app.functional2.ValuePredicate

/**
 * Returns the Boolean unchanged, so a filter using it keeps only true values.
 */
object TruePredicate : ValuePredicate<Boolean> {
    override fun test(value: Boolean) = value
}
