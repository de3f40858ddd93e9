package progress

import android.content.Context
import org.joda.time.Interval
import physicalactivity.entity.PhysicalActivityGoal
import physicalactivity.entity.PhysicalActivitySummary

/**
 * A week's progress on a stored physical activity goal (the greenDAO layer): the goal counts as
 * completed when each of its components has a recorded period inside the week's interval.
 */
class GoalProgress(val context: Context, var goal: PhysicalActivityGoal) {
    var interval: Interval? = null

    fun isGoalCompleted(): Boolean {
        val week = interval ?: return false
        val components = goal.summaries
        return components.isNotEmpty() && components.all { component ->
            (component as PhysicalActivitySummary).interval?.let { week.overlaps(it) } ?: false
        }
    }
}
