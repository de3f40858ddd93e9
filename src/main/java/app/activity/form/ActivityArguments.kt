/*
 * Reads four required navigation arguments from saved state when the view model is built; a
 * missing argument or a value of -1 makes construction throw.
 */
package app.activity.form

import androidx.lifecycle.SavedStateHandle
import app.ui2.BaseViewModel

internal class ActivityArguments(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * takeIf turns -1 into null, so the second !! throws on it.
     */
    private val professionalId: Long = savedStateHandle.get<Long>("professionalId")!!.takeIf { it != -1L }!!
    private val workplaceId: Long = savedStateHandle.get<Long>("workplaceId")!!.takeIf { it != -1L }!!
    private val durationInMinutes: Int = savedStateHandle.get<Int>("durationInMinutes")!!.takeIf { it != -1 }!!
    private val dateTimeInUtcMillis: Long = savedStateHandle.get<Long>("dateTimeInUtcMillis")!!.takeIf { it != -1L }!!
}
