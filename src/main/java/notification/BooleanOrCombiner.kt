package notification

import io.reactivex.rxjava3.functions.BiFunction

/** True when either flag is. */
object BooleanOrCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean = first || second
}
