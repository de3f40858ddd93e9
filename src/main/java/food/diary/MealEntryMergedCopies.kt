package food.diary

import app.callbacks.ConfigurationLambda
import app.dialog.ScreenLambda
import app.lambdas2.TaggedFunction1
import app.multichoice.SemanticsSwitchLambda
import datepicker.ui.MultiLambda

/**
 * The companion that R8 had merged into MealEntry, moved here unchanged: a comparator built from
 * the Compose compiler's merged lambda classes (left out of the build), whose selector order the
 * merged case numbers do not settle. Nothing in the build reads it. Not in the build.
 */
object MealEntryMergedCopies {
    @JvmField
    val defaultFactories = Ai.v_2.i(
        ConfigurationLambda(5),
        ScreenLambda(5),
        TaggedFunction1(5),
        SemanticsSwitchLambda(6),
        MultiLambda(6)
    )
}
