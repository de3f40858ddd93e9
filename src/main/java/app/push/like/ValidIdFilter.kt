package app.push.like

import io.reactivex.rxjava3.functions.Predicate

/** Drops the -1 that a missing resource id reads as. */
object ValidIdFilter : Predicate<Long> {
    override fun test(id: Long): Boolean = id != -1L
}
