/*
 * Click handler for one expertise chip, built from a snapshot of the selection; each toggle sends
 * a rebuilt selection.
 */
package app.form

import app.events3.ExpertiseListEvent
import auth.ui.state.ExpertiseInputState
import auth.ui.state.ExpertiseInputState.Expertise
import auth.ui.state.ExpertiseInputState.None

class OptionRemover(
    private val items: List<ExpertiseInputState>,
    private val option: Expertise,
    private val onFormIntent: (ExpertiseListEvent) -> Unit,
) : Function1<@ParameterName(name = "selected") Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Selecting puts the option first and drops None; deselecting removes only this option's
        // id.
        val children = if (p1) listOf(option) + items.filterNot { it is None } else items.filterNot { it is Expertise && it.id == option.id }
        onFormIntent(ExpertiseListEvent.ExpertiseListSelected(children))
    }
}
