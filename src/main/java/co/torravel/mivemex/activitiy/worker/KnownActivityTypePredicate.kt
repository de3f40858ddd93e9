/*
 * Passes every activity type except UNKNOWN, so unmatched ids stop before any like is handled.
 */
package co.torravel.mivemex.activitiy.worker

import co.torravel.mivemex.enums.FollowUpActivityType
import io.reactivex.rxjava3.functions.Predicate

internal object KnownActivityTypePredicate : Predicate<FollowUpActivityType> {
    override fun test(value: FollowUpActivityType): Boolean =
        value != FollowUpActivityType.UNKNOWN
}
