/*
 * Keeps a Compose-observable index holder plus an optional validator callback.
 */
package app.state2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal class SourceState(index: SourceStateIndex) : StateWithIndex {

    /**
     * Under the structural policy, assigning an equals()-equal value does not notify readers.
     */
    val state: MutableState<SourceStateIndex> = mutableStateOf(index, structuralEqualityPolicy())

    override fun getIndex(): Int = state.value.index

    /**
     * Stays null until assigned, because nothing here invokes it.
     */
    var validator: ((SourceStateIndex?) -> Boolean)? = null
}
