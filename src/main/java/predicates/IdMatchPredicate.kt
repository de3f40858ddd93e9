package predicates

import co.torravel.mivemex.enums.FollowUpActivityType
import java.util.function.Predicate

/** Keeps the follow-up activity type whose code is [id]. */
class IdMatchPredicate(private val id: Int) : Predicate<FollowUpActivityType> {
    override fun test(type: FollowUpActivityType): Boolean = type.code == id
}
