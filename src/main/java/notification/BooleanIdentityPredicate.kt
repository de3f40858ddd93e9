package notification

import io.reactivex.rxjava3.functions.Predicate

/** Lets only true through. */
object BooleanIdentityPredicate : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean = value
}
