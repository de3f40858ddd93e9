package app.transition

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/** Fades views in and out while the others move to their new bounds, all at once (a meal card expanding). */
class SimpleTransition : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(Fade()).addTransition(ChangeBounds())
    }
}
