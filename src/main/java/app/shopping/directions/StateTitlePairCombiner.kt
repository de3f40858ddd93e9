package app.shopping.directions

import state.EditItemState

class StateTitlePairCombiner(private val state: EditItemState, private val title: String) {
    fun combine(): Pair<EditItemState, String> {
        // first holds the edit state and second holds the title, and callers read them in that
        // order.
        return Pair(state, title)
    }
}
